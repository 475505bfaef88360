package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;

import java.io.File;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;

/**
 * Background thread that downloads the images of the cards queued since the last client tick. A
 * card whose download fails is marked failed, so the next request for its image queues it again.
 */
public class WizardCardImage extends Thread
{
	/**
	 * The list is kept, not copied, so it must not be changed while run iterates it.
	 */
	private ArrayList<Card> cards;
	private File cardImageDir;
	
	public WizardCardImage(ArrayList<Card> cards, File file)
	{
		this.cards = cards;
		this.cardImageDir = file;
		
		this.setName("dueling");
	}
	
	@Override
	public void run()
	{
		// A failing card does not stop the others; the loop goes on after each caught exception.
		for(Card c : this.cards)
		{
			try
			{
				// False means the card's info is not loaded yet; it was queued again for later.
				if(Dueling.instance.netWizard.downloadAndConvertCardImage(this.cardImageDir, c))
				{
					ProxyClient.setImgReady(c.getNumber());
					c.setDoneLoadingImage();
				}
			}
			catch(Exception e)
			{
				c.setFailedLoadingImage();
				Dueling.logger.log(Level.INFO, "Image DL failed: " + c.getNameNoInit());
			}
		}
	}
}
