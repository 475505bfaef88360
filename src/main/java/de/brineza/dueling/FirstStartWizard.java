/*
 * Builds a local card list file on first start by fetching every card name from the ygohub
 * all_cards endpoint and resolving each name through NetWizard.getCardIDFromAPI on a background
 * thread. Resolved pairs are kept in memory and written out only after all names are processed,
 * one space-separated pair per line. Progress and the final result go to the player through
 * EventHandlerClient.textToSendToPlayer, which each step clears before adding its line. Any
 * exception, from network, parsing or writing, ends in the same failure message.
 */
package de.brineza.dueling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.wizard.NetWizard;

import de.brineza.dueling.client.EventHandlerClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;

public class FirstStartWizard extends Thread
{
    
    /**
     * Output file; each line holds the two values of one resolved pair, separated by a space.
     */
    private File list;
    
    public FirstStartWizard(File list)
    {
        this.list = list;
    }
    
    @Override
    public void run()
    {
        // This local shadows the field, so inside run the bare name is the in-memory pair list and
        // this.list is the output file.
        ArrayList<String[]> list = new ArrayList<String[]>();
        
        try
        {
            
            EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Dueling Cards! This may take a while...");
            EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done! DO NOT CLOSE THE GAME!");
            Dueling.logger.log(Level.INFO, "First start detected! This means that the Dueling Mod will now read all cards from the online API! This may take a few minutes (but only once!)...");
            // The response must contain a "cards" array of plain strings; a missing array or a
            // non-string element throws and lands in the outer catch before anything is saved.
            JsonObject jsonObjAll = NetWizard.readJsonFromUrl(new URL("https://www.ygohub.com/api/all_cards"));
            JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("cards");
            
            // Same tenth thresholds as the image download; for 1000 names they are 100, 200, ...
            // 900.
            int length = jsonArrayAll.size();
            int t1 = length / 10;
            int t2 = (length * 2) / 10;
            int t3 = (length * 3) / 10;
            int t4 = (length * 4) / 10;
            int t5 = (length * 5) / 10;
            int t6 = (length * 6) / 10;
            int t7 = (length * 7) / 10;
            int t8 = (length * 8) / 10;
            int t9 = (length * 9) / 10;
            
            // i runs from 1 to length for the log and the thresholds; the array is read at i - 1.
            for(int i = 1; i <= length; i++)
            {
                Dueling.logger.log(Level.INFO, "Reading Card from API: " + i + "/" + length);
                String cardName = jsonArrayAll.get(i - 1).getAsString();
                
                // A null result is logged and skipped, so the saved file can hold fewer lines than
                // the array has names.
                String[] pair = Dueling.instance.netWizard.getCardIDFromAPI(cardName);
                if(pair != null)
                {
                    list.add(pair);
                }
                else
                {
                    Dueling.logger.log(Level.ERROR, "Failed to read card (initial start) (9-2)! " + cardName);
                }
                
                // Each milestone clears the queue, so only the latest progress line stays pending.
                if(i == t1)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("10% of YGO Dueling Cards downloaded! WOOO!");
                }
                if(i == t2)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("20% of YGO Dueling Cards downloaded! Heart of the Cards, baby!");
                }
                if(i == t3)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("30% of YGO Dueling Cards downloaded! Card of the Hearts, heu!");
                }
                if(i == t4)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("40% of YGO Dueling Cards downloaded! Oh yeah!");
                }
                if(i == t5)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("50% of YGO Dueling Cards downloaded! MOOOOOOOOM...!");
                }
                if(i == t6)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("60% of YGO Dueling Cards downloaded! More than half!");
                }
                if(i == t7)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("70% of YGO Dueling Cards downloaded! This is an *Utopia*!");
                }
                if(i == t8)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("80% of YGO Dueling Cards downloaded! Here we go...");
                }
                if(i == t9)
                {
                    EventHandlerClient.textToSendToPlayer.clear();
                    EventHandlerClient.textToSendToPlayer.addLast("90% of YGO Dueling Cards downloaded! ALMOST! REEE!");
                }
            }
            
            EventHandlerClient.textToSendToPlayer.clear();
            EventHandlerClient.textToSendToPlayer.addLast("100% of YGO Dueling Cards downloaded! Saving...");
            
            // Write errors are logged here and passed on, so the outer failure message is shown.
            try
            {
                // createNewFile does nothing if the file already exists; FileWriter then truncates
                // it, so earlier contents are replaced by this run's pairs.
                this.list.createNewFile();
                BufferedWriter writer = new BufferedWriter(new FileWriter(this.list));
                
                for(String[] pair : list)
                {
                    // Each pair is written as its first two elements only.
                    writer.write(pair[0] + " " + pair[1]);
                    writer.newLine();
                }
                
                writer.close();
            }
            catch(Exception e)
            {
                Dueling.logger.log(Level.ERROR, "Failed to save cards (list.txt) (9)!");
                e.printStackTrace();
                // Rethrowing sends control to the outer catch, so the success line below is
                // skipped.
                throw e;
            }
            
            // Reached only after every name was processed and the file was written and closed.
            EventHandlerClient.textToSendToPlayer.clear();
            EventHandlerClient.textToSendToPlayer.addLast("YGO Dueling Cards ready! Cards will appear on restart! HF :)");
        }
        catch(Exception e)
        {
            // This clear drops any pending progress or "Saving..." line so the failure message
            // stands alone.
            EventHandlerClient.textToSendToPlayer.clear();
            EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Dueling Cards has failed :( Try restarting?");
            Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (10)");
            e.printStackTrace();
        }
    }

}
