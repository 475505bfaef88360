/*
 * Refreshes the card and set save files on a thread named "dueling", even when those files already
 * exist. For each name from the API, updateCards and updateSets fetch a save string only if the
 * name is not yet known in memory or the matching force flag is set. Each file is then rebuilt
 * from the in-memory entries that were not fetched again, followed by the fetched strings, so old
 * and new data are merged. Progress and errors are shown through the proxy.
 */
package de.brineza.dueling.wizard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.Set;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nullable;

import org.apache.logging.log4j.Level;

public class WizardUpdate extends Thread
{
	private File list;
	private File sets;
	/**
	 * When true, every card from the API is fetched again even if it already exists in memory.
	 */
	private boolean forceCards;
	private boolean forceSets;
	
	public WizardUpdate(@Nullable File list, @Nullable File sets, boolean forceCards, boolean forceSets)
	{
		this.list = list;
		this.sets = sets;
		this.forceCards = forceCards;
		this.forceSets = forceSets;
		setName("dueling");
	}
	
	@Override
	public void run()
	{
		Dueling.proxy.displayMessage("Updating YGO Dueling Mod! DO NOT CLOSE THE GAME until this is done!", Level.INFO);
		// Only a null file skips a part; unlike the first-start task, an existing file is
		// rewritten.
		if(this.list != null)
		{
			this.updateCards();
		}
		if(this.sets != null)
		{
			this.updateSets();
		}
		Dueling.proxy.displayMessage("YGO Dueling Mod ready! Feel free to restart now!", Level.INFO);
	}
	
	public void updateCards()
	{
		ArrayList<String> list = new ArrayList<String>();
		// Names of the cards downloaded, so a card already in memory is not written twice.
		HashSet<String> downloaded = new HashSet<String>();
		
		try
		{
			Dueling.proxy.displayMessage("Updating YGO Dueling Cards! This may take a while...", Level.INFO);
			
			URL u = new URL("https://www.ygohub.com/api/all_cards");
			JsonObject jsonObjAll = NetWizard.readJsonFromUrl(u);
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("cards");
			int length = jsonArrayAll.size();
			int j = 1;
			// Same progress scheme as the first start: a message at each twentieth of the list,
			// none at all if it has fewer than 20 names.
			int t = length * j / 20;
			
			for(int i = 1; i <= length; i++)
			{
				// GET CARD NAME
				JsonElement jsonElementName = jsonArrayAll.get(i - 1);
				String cardName = jsonElementName.getAsString();
				
				// READING ELEMENTS OF CARD
				if(this.forceCards || !Card.doesCardExist(cardName))
				{
					String save = Dueling.instance.netWizard.getCardSaveFromAPI(cardName);
					// Only a non-empty save counts as downloaded; an empty one leaves the card's
					// in-memory entry to be written back.
					if(!save.isEmpty())
					{
						list.add(save);
						downloaded.add(cardName);
					}
				}
				
				if(i == t)
				{
					Dueling.proxy.displayMessage(j * 5 + "% of YGO Dueling Cards downloaded!", Level.INFO);
					j++;
					t = length * j / 20;
				}
				
			}
			
			Dueling.proxy.displayMessage("YGO Dueling Cards downloaded! Saving...", Level.INFO);
			
			try
			{
				// The file is deleted only after the whole download loop has finished; an error
				// while fetching jumps to the outer catch and leaves the old file in place.
				if(this.list.exists())
				{
					this.list.delete();
				}
				
				this.list.createNewFile();
				FileOutputStream output = new FileOutputStream(this.list);
				// The header is the API's total count. Existing cards and downloaded ones are
				// written below it; with forceCards a card downloaded again is written once.
				output.write(new String(length + " " + 2 + "\n").getBytes(StandardCharsets.UTF_8));
				
				// Example: with cards A and B in memory and forceCards fetching B again, A's
				// stored string is written here and B's new one in the next loop, so B appears
				// once.
				for(Card card : Card.cardsList)
				{
					if(downloaded.contains(card.getNameNoInit()))
					{
						continue;
					}
					String s = card.getSaveString() + "\n";
					output.write(s.getBytes(StandardCharsets.UTF_8));
				}
				
				for(String s : list)
				{
					s += "\n";
					output.write(s.getBytes(StandardCharsets.UTF_8));
				}
				
				output.close();
				
				Dueling.proxy.displayMessage("YGO Dueling Cards ready!", Level.INFO);
			}
			catch(Exception e)
			{
				Dueling.proxy.displayMessage("Failed to save cards (cards.txt) (update) (9)!", Level.ERROR);
				// Rethrowing passes the error to the outer catch too, so both messages and the
				// stack trace appear.
				throw e;
			}
		}
		catch(Exception e)
		{
			Dueling.proxy.displayMessage("Updating YGO Dueling Cards has failed :( Try restarting?", Level.ERROR);
			e.printStackTrace();
		}
	}
	
	public void updateSets()
	{
		ArrayList<String> list = new ArrayList<String>();
		// Names of the sets downloaded, so a set already in memory is not written twice.
		HashSet<String> downloaded = new HashSet<String>();
		
		try
		{
			Dueling.proxy.displayMessage("Updating YGO Sets! This may take a while...", Level.INFO);
			
			URL u = new URL("https://www.ygohub.com/api/all_sets");
			JsonObject jsonObjAll = NetWizard.readJsonFromUrl(u);
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("sets");
			int length = jsonArrayAll.size();
			int j = 1;
			int t = length * j / 20;
			
			for(int i = 1; i <= length; i++)
			{
				// GET SET NAME
				JsonElement jsonElementName = jsonArrayAll.get(i - 1);
				String setName = jsonElementName.getAsString();
				
				// READING ELEMENTS OF SET
				if(this.forceSets || !Set.doesSetExist(setName))
				{
					String save = Dueling.instance.netWizard.getSetSaveFromAPI(setName);
					if(!save.isEmpty())
					{
						list.add(save);
						downloaded.add(setName);
					}
				}
				
				if(i == t)
				{
					Dueling.proxy.displayMessage(j * 5 + "% of YGO Sets downloaded!", Level.INFO);
					j++;
					t = length * j / 20;
				}
			}
			
			Dueling.proxy.displayMessage("YGO Sets downloaded! Saving...", Level.INFO);
			
			try
			{
				if(this.sets.exists())
				{
					this.sets.delete();
				}
				
				this.sets.createNewFile();
				FileOutputStream output = new FileOutputStream(this.sets);
				// The count is the API's set total, which need not match the lines written, since
				// kept and fetched sets are written separately below.
				output.write(new String(length + " " + 2 + "\n").getBytes(StandardCharsets.UTF_8));
				
				// Every set already in memory and not downloaded again is written back before the
				// new ones, because the file was deleted first.
				for(Set set : Set.setList)
				{
					if(downloaded.contains(set.getName()))
					{
						continue;
					}
					String s = set.getSaveString() + "\n";
					output.write(s.getBytes(StandardCharsets.UTF_8));
				}
				
				for(String s : list)
				{
					s += "\n";
					output.write(s.getBytes(StandardCharsets.UTF_8));
				}
				
				output.close();
				
				Dueling.proxy.displayMessage("YGO Sets ready!", Level.INFO);
			}
			catch(Exception e)
			{
				Dueling.proxy.displayMessage("Failed to save sets (sets.txt) (update) (9)!", Level.ERROR);
				// Rethrowing passes the error to the outer catch, which reports it again and
				// prints the stack trace.
				throw e;
			}
		}
		catch(Exception e)
		{
			Dueling.proxy.displayMessage("Updating YGO Sets has failed :( Try restarting?", Level.ERROR);
			e.printStackTrace();
		}
	}
}
