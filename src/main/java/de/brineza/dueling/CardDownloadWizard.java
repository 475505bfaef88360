/*
 * Downloads an image for every card in Card.cardsList on a background thread, then checks the
 * image directory for cards still lacking a file and logs cards sharing a number or a name.
 * Progress reaches the player only through the shared static queue
 * EventHandlerClient.textToSendToPlayer: each milestone clears it and adds one line. The finally
 * block resets ProxyClient.downloadingFullImages after both success and failure, and the leftover
 * checks only log, changing nothing.
 */
package de.brineza.dueling;

import de.brineza.dueling.client.EventHandlerClient;
import de.brineza.dueling.client.ProxyClient;

import java.io.File;

import org.apache.logging.log4j.Level;

public class CardDownloadWizard extends Thread
{
    
    /**
     * Target directory for the downloads; the leftover check in finally lists this same directory.
     */
    private File cardImageDir;
    
    public CardDownloadWizard(File cardImageDir)
    {
        this.cardImageDir = cardImageDir;
    }
    
    @Override
    public void run()
    {
        try
        {
            // The queue is shared static state, and every progress step below clears it first, so
            // any of these four lines still queued are dropped at the first milestone.
            EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images! This may take a while...");
            EventHandlerClient.textToSendToPlayer.addLast("When hovering over cards, images will not be loaded during this process!");
            EventHandlerClient.textToSendToPlayer.addLast("When the process is done, all card images will appear as usual again.");
            EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done!");
            Dueling.logger.log(Level.INFO, "Downloading all YGO Card Images! This may take a few minutes (but only once!)...");
            // k is incremented before any test, so it runs 1..length and can equal a threshold but
            // never 0.
            int k = 0;
            int length = Card.cardsList.size();
            // Integer division rounds each threshold down; for 25 cards they are 2, 5, 7, 10, 12,
            // 15, 17, 20, 22.
            int t1 = length / 10;
            int t2 = (length * 2) / 10;
            int t3 = (length * 3) / 10;
            int t4 = (length * 4) / 10;
            int t5 = (length * 5) / 10;
            int t6 = (length * 6) / 10;
            int t7 = (length * 7) / 10;
            int t8 = (length * 8) / 10;
            int t9 = (length * 9) / 10;
            
            for(Card c : Card.cardsList)
            {
                k++;
                
                // The result only decides whether a success line is logged; false moves on
                // silently, while an exception ends the whole loop and jumps to the catch,
                // skipping the remaining cards.
                if(Dueling.instance.netWizard.downloadAndConvertCardImage(cardImageDir, c.getNumberNoInit()))
                {
                    Dueling.logger.log(Level.INFO, "Downloaded image " + k + "/" + length + " (" + c.getNumberNoInit() + " - " + c.getNameNoInit() + ")");
                }
                
                // With fewer than ten cards t1 is 0 and never matches, and thresholds can
                // coincide: for 5 cards t2 and t3 are both 1, so at k = 1 the 30% line replaces
                // the 20% line.
                if(k == t1)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("10% of YGO Card Images downloaded! WOOO!");
                }
                if(k == t2)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("20% of YGO Card Images downloaded! Heart of the Cards, baby!");
                }
                if(k == t3)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("30% of YGO Card Images downloaded! Card of the Hearts, heu!");
                }
                if(k == t4)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("40% of YGO Card Images downloaded! Oh yeah!");
                }
                if(k == t5)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("50% of YGO Card Images downloaded! MOOOOOOOOM...!");
                }
                if(k == t6)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("60% of YGO Card Images downloaded! More than half!");
                }
                if(k == t7)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("70% of YGO Card Images downloaded! This is an *Utopia*!");
                }
                if(k == t8)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("80% of YGO Card Images downloaded! Here we go...");
                }
                if(k == t9)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("90% of YGO Card Images downloaded! ALMOST! REEE!");
                }
            }
            
            // Reached only when every card was visited without an exception.
            EventHandlerClient.textToSendToPlayer.clear();
            EventHandlerClient.textToSendToPlayer.addLast("100% of YGO Card Images downloaded!");
            EventHandlerClient.textToSendToPlayer.addLast("YGO Card Images ready! Images will appear on restart! HF :)");
        }
        catch(Exception e)
        {
            // Clearing here also discards any progress line still queued, leaving only the failure
            // message.
            EventHandlerClient.textToSendToPlayer.clear();
            EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images has failed :( Try restarting?");
            Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (8)");
        }
        finally
        {

            Dueling.logger.log(Level.INFO, "Now checking for leftovers!");
            // Inside finally, so the flag drops back to false whether the download loop finished
            // or failed.
            ProxyClient.downloadingFullImages = false;

            // Files are matched by exact name "<number>.png", so an image saved under any other
            // name counts as missing.
            File[] images = cardImageDir.listFiles();
            
            // Log every card that has no image file; "found" is set once its file turns up
            boolean found;
            for(Card card : Card.cardsList)
            {
                found = false;
                
                for(File f : images)
                {
                    if(f.getName().equals(card.getNumberNoInit() + ".png"))
                    {
                        found = true;
                        break;
                    }
                }
                
                if(!found)
                {
                    Dueling.logger.log(Level.ERROR, "Image not found for (11): " + card.getNumberNoInit() + " - " + card.getNameNoInit());
                }
            }
            
            Dueling.logger.log(Level.INFO, "Stage 1!");
            
            // Every ordered pair is compared, so each duplicate is logged twice, once from each
            // side, and two cards match if either their numbers or their names are equal.
            for(Card card : Card.cardsList)
            {
                for(Card card2 : Card.cardsList)
                {
                    if(card != card2 && (card.getNumberNoInit().equals(card2.getNumberNoInit()) || card.getNameNoInit().equals(card2.getNameNoInit())))
                    {
                        Dueling.logger.log(Level.ERROR, "Duplicates found:");
                        Dueling.logger.log(Level.ERROR, card.getNumberNoInit() + " - " + card.getNameNoInit());
                        Dueling.logger.log(Level.ERROR, card2.getNumberNoInit() + " - " + card2.getNameNoInit());
                    }
                }
            }
            
            Dueling.logger.log(Level.INFO, "Done checking for leftovers!");
        }
    }

}
