/*
 * Background thread that downloads every missing card image through netWizard into the image
 * folder and reports progress in chat and the log. Each non-patron card not yet marked ready is
 * downloaded; on success it is marked ready in ProxyClient and told it is done loading, and a
 * failing card is reported without stopping the loop. Afterwards, whether or not the download
 * succeeded, the folder is checked for cards without an image file and the card list for repeated
 * numbers or names.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardPatron;

import java.io.File;

import org.apache.logging.log4j.Level;

public class WizardAllImages extends Thread
{
	private File cardImageDir;
	
	public WizardAllImages(File file)
	{
		cardImageDir = file;
		
		this.setName("dueling");
	}
	
	@Override
	public void run()
	{
		try
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images! This may take a while...");
			EventHandlerClient.textToSendToPlayer.addLast("When hovering over cards, images might not be loaded during this process!");
			EventHandlerClient.textToSendToPlayer.addLast("When the process is done, all card images will appear as usual again.");
			EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done!");
			
			Dueling.logger.log(Level.INFO, "Downloading all YGO Card Images! This may take a few minutes (but only once!)...");
			
			// Progress comes in 20 steps of 5%: with 1000 cards the thresholds are 50, 100, 150
			// and so on. With fewer than 20 cards the first threshold is 0, which i never equals
			// because it is at least 1 when checked, so no step is reported.
			int i = 0, length = Card.cardsList.size(), stage = 1, threshold = length * stage / 20;
			
			if(ProxyClient.useAnimeTextures)
			{
				EventHandlerClient.textToSendToPlayer.addLast("Anime textures will take a little extra time!");
				EventHandlerClient.textToSendToPlayer.addLast("Cards need to be re-initialized!");
			}
			
			for(Card c : Card.cardsList)
			{
				if(!(c instanceof CardPatron) && !ProxyClient.isImgReady(c.getNumber()))
				{
					try
					{
						if(Dueling.instance.netWizard.downloadAndConvertCardImage(this.cardImageDir, c))
						{
							ProxyClient.setImgReady(c.getNumber());
							c.setDoneLoadingImage();
						}
					}
					catch(Exception e)
					{
						EventHandlerClient.textToSendToPlayer.addLast("Image DL failed: " + c.getNameNoInit());
						e.printStackTrace();
						Dueling.logger.log(Level.INFO, "Image DL failed: " + c.getNameNoInit());
					}
				}
				
				// i counts every card, patron and already-ready ones included, so the percentage
				// tracks the list, not the downloads.
				i++;
				
				if(i == threshold)
				{
					// A progress line is queued only when the chat queue is empty, so a step is
					// dropped from chat while earlier text waits; the log still gets it.
					if(EventHandlerClient.textToSendToPlayer.isEmpty())
					{
						EventHandlerClient.textToSendToPlayer.addLast((stage * 5) + "% of YGO Dueling Cards downloaded!");
					}
					
					Dueling.logger.log(Level.INFO, (stage * 5) + "% of YGO Card Images downloaded!");
					stage++;
					threshold = stage * length / 20;
				}
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("100% of YGO Card Images downloaded!");
			EventHandlerClient.textToSendToPlayer.addLast("YGO Card Images ready! Images will appear on restart! HF :)");
			
			// Reached only when the loop ends without an exception.
			ProxyClient.downloadingFullImages = false;
		}
		catch(Exception e)
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Card Images has failed :( Try restarting?");
			Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (8)");
		}
		finally
		{
			// Runs after success and after failure alike.
			Dueling.logger.log(Level.INFO, "Now checking for leftovers!");
			
			File[] images = cardImageDir.listFiles();
			
			for(Card card : Card.cardsList)
			{
				if(!(card instanceof CardPatron))
				{
					boolean found = false;
					// The error is logged when no matching file exists.
					for(File f : images)
					{
						if(f.getName().equals(card.getNumber() + ".png"))
						{
							found = true;
							break;
						}
					}
					if(!found)
					{
						Dueling.logger.log(Level.ERROR, "Image not found for (11): " + card.getNumber() + " - " + card.getNameNoInit());
					}
				}
			}
			
			// Each pair of distinct non-patron cards sharing a number or name is logged from both
			// sides, so one duplicate shows up twice.
			for(Card card : Card.cardsList)
			{
				for(Card card2 : Card.cardsList)
				{
					if(card != card2)
					{
						if(!(card instanceof CardPatron) && (card.getNumber().equals(card2.getNumber()) || card.getNameNoInit().equals(card2.getNameNoInit())))
						{
							Dueling.logger.log(Level.ERROR, "Duplicates found:");
							Dueling.logger.log(Level.ERROR, card.getNumber() + " - " + card.getNameNoInit());
							Dueling.logger.log(Level.ERROR, card2.getNumber() + " - " + card2.getNameNoInit());
						}
					}
				}
			}
			
			Dueling.logger.log(Level.INFO, "Done checking for leftovers!");
		}
	}
}
