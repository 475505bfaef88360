/*
 * Loads one card on a background thread: fills it from the API, marks it done or failed, then,
 * unless full images are downloading, fetches its image into the given directory and flags it
 * ready.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Card;
import de.brineza.dueling.Dueling;

import java.io.File;

import org.apache.logging.log4j.Level;

public class CardWizard extends Thread
{
    public Card card;
    
    private File cardImageDir;
    
    public CardWizard(Card card, File directoryFile)
    {
        this.card = card;
        cardImageDir = directoryFile;
    }
    
    @Override
    public void run()
    {
        Dueling.logger.log(Level.INFO, "Downloading info and texture for " + card.getNameNoInit());
        try
        {
            Dueling.instance.netWizard.initCardFromAPI(card);
            card.setDoneLoading();
        }
        catch (Exception ex)
        {
            card.setFailedLoading();
            Dueling.logger.catching(ex);
        }
        
        // The image step runs even when the API call above failed, since it sits outside the try.
        if(!ProxyClient.downloadingFullImages)
        {
            Dueling.instance.netWizard.downloadAndConvertCardImage(cardImageDir, card.getNumberNoInit());
            ProxyClient.setImgReady(card.getNumberNoInit());
        }
    }
}
