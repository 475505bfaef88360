/*
 * A background thread that adds new cards to the local list file. It fetches all card names from
 * the online API and looks up only the names Card.doesCardExist does not know. It then rewrites
 * the file with every card already in Card.cardsList, followed by the new pairs. The file keeps
 * the format of the first download, a count line and then one number-and-name line per card.
 * Failures are reported to the log and to the player's message queue.
 */
package de.brineza.dueling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.client.EventHandlerClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;

public class WizardUpdate extends Thread
{
	private File list;
	
	public WizardUpdate(File list)
	{
		this.list = list;
	}
	
	@Override
	public void run()
	{
		// This local list shadows the list field, so the file is reached as this.list.
		ArrayList<String[]> list = new ArrayList<String[]>();
		
		try
		{
			EventHandlerClient.textToSendToPlayer.addLast("Updating YGO Dueling Cards! This may take a while...");
			EventHandlerClient.textToSendToPlayer.addLast("You will get a message when updating is done! DO NOT CLOSE THE GAME!");
			Dueling.logger.log(Level.INFO, "API Update detected! Updating cards...");
			
			JsonObject jsonObjAll = Wizard.readJsonFromUrl(new URL("https://www.ygohub.com/api/all_cards"));
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("cards");
			
			int length = jsonArrayAll.size();
			
			for(int i = 1; i <= length; ++i)
			{
				String cardName = jsonArrayAll.get(i - 1).getAsString();
				
				// only cards not known yet are fetched
				if(!Card.doesCardExist(cardName))
				{
					String[] pair = Dueling.instance.netWizard.getCardIDFromAPI(cardName);
					
					if(pair != null)
					{
						if(pair.length == 2)
						{
							list.add(pair);
							Dueling.logger.log(Level.INFO, "Found new card: " + cardName);
						}
					}
					else
					{
						Dueling.logger.log(Level.ERROR, "Failed to read card (update) (9-2)! " + cardName);
						
					}
				}
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Dueling Cards updated! Saving...");
			Dueling.logger.log(Level.INFO, "YGO Dueling Cards updated! Saving...");
			
			try
			{
				// The old file is deleted and recreated, so known cards must be written again from
				// Card.cardsList before the new pairs are appended.
				this.list.delete();
				this.list.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(this.list));
				
				// As at first start, the count is the API's total number of names, not the number
				// of lines written.
				writer.write("" + length);
				writer.newLine();
				
				for(Card card : Card.cardsList)
				{
					writer.write(card.getNumberNoInit() + " " + card.getNameNoInit());
					writer.newLine();
				}
				
				for(String[] pair: list)
				{
					writer.write(pair[0] + " " + pair[1]);
					writer.newLine();
				}
				
				writer.close();
				
			} catch (Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to save cards (cards.txt) (9-U)!");
				e.printStackTrace();
				// Rethrown so the outer catch reports the failure and no ready message is queued.
				throw e;
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Dueling Cards ready! Cards will appear on restart! HF :)");
			Dueling.logger.log(Level.INFO, "YGO Dueling Cards ready! Cards will appear on restart! HF :)");
			
		}
		catch (Exception e)
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Dueling Cards has failed :( Try restarting?");
			Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (10)");
			e.printStackTrace();
		}
	}
}
