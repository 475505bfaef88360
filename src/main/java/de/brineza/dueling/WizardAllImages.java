/*
 * Runs as a background thread that walks every card in Card.cardsList and asks
 * Dueling.instance.netWizard to download and convert each card's image into the given directory.
 * Progress reaches the player through the shared EventHandlerClient.textToSendToPlayer queue, with
 * a message at each tenth of the list. Whether the loop finishes or throws, the finally block
 * clears ProxyClient.downloadingFullImages. It then checks the directory for a PNG named after
 * each card number and compares every pair of cards for a shared number or name, logging whatever
 * it finds.
 */
package de.brineza.dueling;

import de.brineza.dueling.client.EventHandlerClient;
import de.brineza.dueling.client.ProxyClient;

import java.io.File;

import org.apache.logging.log4j.Level;

public class WizardAllImages extends Thread
{
	/**
	 * Target directory, set once by the constructor; used both for the downloads and for the file
	 * listing in the leftover check.
	 */
	private File cardImageDir;
	
	public WizardAllImages(File cardImageDir)
	{
		this.cardImageDir = cardImageDir;
	}
	
	@Override
	public void run()
	{
		try
		{
		    EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images! This may take a while...");
		    EventHandlerClient.textToSendToPlayer.addLast("When hovering over cards, images will not be loaded during this process!");
		    EventHandlerClient.textToSendToPlayer.addLast("When the process is done, all card images will appear as usual again.");
		    EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done!");
		    Dueling.logger.log(Level.INFO, "Downloading all YGO Card Images! This may take a few minutes (but only once!)...");
		    
		    int counter = 0;
		    int counterMax = Card.cardsList.size();
		    // Milestones come from integer division, so they truncate: with 25 cards the 10%, 20%
		    // and 30% marks are 2, 5 and 7; with 1000 cards they are 100, 200 and 300.
		    int counter10 = counterMax / 10;
		    int counter20 = counterMax * 2 / 10;
		    int counter30 = counterMax * 3 / 10;
		    int counter40 = counterMax * 4 / 10;
		    int counter50 = counterMax * 5 / 10;
		    int counter60 = counterMax * 6 / 10;
		    int counter70 = counterMax * 7 / 10;
		    int counter80 = counterMax * 8 / 10;
		    int counter90 = counterMax * 9 / 10;
			
			for(Card c : Card.cardsList)
			{
			    // Incremented before the checks, so counter runs from 1 up to counterMax and
			    // equals the card's 1-based position in the list.
			    counter++;
			    
				// Only a true result is logged; on false the card is passed over and the loop goes
				// on to the next one.
				if(Dueling.instance.netWizard.downloadAndConvertCardImage(this.cardImageDir, c.getNumberNoInit()))
				{
					Dueling.logger.log(Level.INFO, "Downloaded image " + counter + "/" + counterMax + " (" + c.getNumberNoInit() + " - " + c.getNameNoInit() + ")");
				}
				
				// These are separate ifs, so when small lists make two milestones equal, both
				// blocks run in order and the later message is the one left queued.
				if(counter == counter10)
				{
				    // Clearing first leaves only the newest milestone in the player's queue
				    // instead of piling up messages.
				    EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("10% of YGO Card Images downloaded! WOOO!");
				}
				if(counter == counter20)
				{
				    EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("20% of YGO Card Images downloaded! Heart of the Cards, baby!");
				}
				if(counter == counter30)
				{
				    EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("30% of YGO Card Images downloaded! Card of the Hearts, heu!");
				}
				if(counter == counter40)
				{
				    EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("40% of YGO Card Images downloaded! Oh yeah!");
				}
				if(counter == counter50)
				{
					EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("50% of YGO Card Images downloaded! MOOOOOOOOM...!");
				}
				if(counter == counter60)
				{
					EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("60% of YGO Card Images downloaded! More than half!");
				}
				if(counter == counter70)
				{
					EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("70% of YGO Card Images downloaded! This is an *Utopia*!");
				}
				if(counter == counter80)
				{
					EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("80% of YGO Card Images downloaded! Here we go...");
				}
				if(counter == counter90)
				{
					EventHandlerClient.textToSendToPlayer.clear();
					EventHandlerClient.textToSendToPlayer.addLast("90% of YGO Card Images downloaded! ALMOST! REEE!");
				}
			}
			
			// Replaces the last milestone with the completion messages, which are queued only when
			// the loop ends without an exception.
			EventHandlerClient.textToSendToPlayer.clear();
		    EventHandlerClient.textToSendToPlayer.addLast("100% of YGO Card Images downloaded!");
			EventHandlerClient.textToSendToPlayer.addLast("YGO Card Images ready! Images will appear on restart! HF :)");
		}
		catch (Exception e)
		{
		    // Any exception in the try block stops the remaining downloads; the queue is reduced
		    // to the failure notice.
		    EventHandlerClient.textToSendToPlayer.clear();
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images has failed :( Try restarting?");
			Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (8)");
		}
		finally
		{
		    Dueling.logger.log(Level.INFO, "Now checking for leftovers!");
		    
		    // Reset here so the flag is cleared after success and after failure alike.
		    ProxyClient.downloadingFullImages = false;
		    
		    // The listing is read once and then scanned for each card, so the check costs cards
		    // times files comparisons.
		    File fs[] = this.cardImageDir.listFiles();
		    
		    for (Card c : Card.cardsList)
		    {
                boolean found = false;
                
                for (File f : fs)
                {
                    // The file name must equal the card number plus ".png" exactly.
                    if (f.getName().equals(c.getNumberNoInit() + ".png"))
                    {
                        found = true;
                        break;
                    }
                }
                
                if (!found)
                {
                    Dueling.logger.log(Level.ERROR, "Image not found for (11): " + c.getNumberNoInit() + " - " + c.getNameNoInit());
                }
            }
		    
		    Dueling.logger.log(Level.INFO, "Stage 1!");

		    // Every ordered pair is visited, so each matching pair is reached as (c, d) and again
		    // as (d, c).
		    for (Card c : Card.cardsList)
		    {
                for (Card d : Card.cardsList)
                {
                    if (c == d) continue;
                    
                    // A shared number or a shared name is enough to report the pair.
                    if (c.getNumberNoInit().equals(d.getNumberNoInit()) || c.getNameNoInit().equals(d.getNameNoInit()))
                    {
                        Dueling.logger.log(Level.ERROR, "Duplicates found:");
                        Dueling.logger.log(Level.ERROR, c.getNumberNoInit() + " - " + c.getNameNoInit());
                        Dueling.logger.log(Level.ERROR, d.getNumberNoInit() + " - " + d.getNameNoInit());
                    }
                }
            }
		    
		    Dueling.logger.log(Level.INFO, "Done checking for leftovers!");
		}
	}
}
