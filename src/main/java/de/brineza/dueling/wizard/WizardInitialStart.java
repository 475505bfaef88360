/*
 * Runs on its own thread named "dueling" to build the card and set save files on first start.
 * run() fetches each list only when its file is given and does not exist yet, so an existing file
 * is never replaced. readCards and readSets each pull a name list from the remote API, fetch one
 * save string per name through the mod's net wizard, report progress in 5% steps, and write a
 * header line followed by one save string per line. Progress and errors reach the player through
 * the proxy's messages.
 */
package de.brineza.dueling.wizard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.brineza.dueling.Dueling;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.annotation.Nullable;

import org.apache.logging.log4j.Level;

public class WizardInitialStart extends Thread
{
	/**
	 * Target for the card save strings; null skips the card download entirely.
	 */
	private File list;
	private File sets;
	
	public WizardInitialStart(@Nullable File list, @Nullable File sets)
	{
		this.list = list;
		this.sets = sets;
		setName("dueling");
	}
	
	@Override
	public void run()
	{
		Dueling.proxy.displayMessage("Setting up YGO Dueling Mod! This means that a lot of stuff is being downloaded right now. DO NOT CLOSE THE GAME until this is done!", Level.INFO);
		Dueling.proxy.displayMessage("Cards and Sets will not work until this procedure is done. Be patient!", Level.INFO);
		// The two checks are independent, and readCards catches its own errors, so a failed card
		// download still lets the set download run.
		if(this.list != null && !this.list.exists())
		{
			this.readCards();
		}
		if(this.sets != null && !this.sets.exists())
		{
			this.readSets();
		}
		Dueling.proxy.displayMessage("YGO Dueling Mod ready! Feel free to restart now!", Level.INFO);
	}
	
	public void readCards()
	{
		ArrayList<String> list = new ArrayList<String>();
		
		try
		{
			Dueling.proxy.displayMessage("Downloading YGO Dueling Cards! This may take a while...", Level.INFO);
			
			URL u = new URL("https://www.ygohub.com/api/all_cards");
			JsonObject jsonObjAll = NetWizard.readJsonFromUrl(u);
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("cards");
			int length = jsonArrayAll.size();
			int j = 1;
			// Progress marks fall on each twentieth of the list: with 100 names t starts at 5, so
			// 5% shows at i=5, then t becomes 10, up to 100% at i=100. With fewer than 20 names t
			// starts at 0, which i never equals, so no progress is shown.
			int t = length * j / 20;
			
			for(int i=1; i<=length; i++)
			{
				//GET CARD NAME
				JsonElement jsonElementName = jsonArrayAll.get(i - 1);
				String cardName = jsonElementName.getAsString();
				
				//READING ELEMENTS OF CARD
				String s = Dueling.instance.netWizard.getCardSaveFromAPI(cardName);
				// Names whose save string comes back empty are left out of the file.
				if(!s.isEmpty())
				{
					list.add(s);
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
				this.list.createNewFile();
				FileOutputStream output = new FileOutputStream(this.list);
				// The header holds the API's name count and the constant 2; since empty saves are
				// dropped, the lines below can be fewer than that count.
				output.write(new String(length + " " + 2 + "\n").getBytes(StandardCharsets.UTF_8));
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
				Dueling.proxy.displayMessage("Failed to save cards (cards.txt) (initial start) (9)!", Level.ERROR);
				// Rethrowing passes the error to the outer catch too, so a save failure shows both
				// messages and prints the stack trace.
				throw e;
			}
		}
		catch(Exception e)
		{
			Dueling.proxy.displayMessage("Downloading YGO Dueling Cards has failed :( Try restarting?", Level.ERROR);
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as readCards, applied to the set list, the set save strings and the sets file.
	 */
	public void readSets()
	{
		ArrayList<String> list = new ArrayList<String>();
		
		try
		{
			Dueling.proxy.displayMessage("Downloading YGO Sets! This may take a while...", Level.INFO);
			
			URL u = new URL("https://www.ygohub.com/api/all_sets");
			JsonObject jsonObjAll = NetWizard.readJsonFromUrl(u);
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("sets");
			int length = jsonArrayAll.size();
			int j = 1;
			int t = length * j / 20;
			
			for(int i=1; i<=length; i++)
			{
				//GET SET NAME
				JsonElement jsonElementName = jsonArrayAll.get(i - 1);
				String setName = jsonElementName.getAsString();
				
				//READING ELEMENTS OF SET
				String save = Dueling.instance.netWizard.getSetSaveFromAPI(setName);
				if(!save.isEmpty())
				{
					list.add(save);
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
				this.sets.createNewFile();
				FileOutputStream output = new FileOutputStream(this.sets);
				output.write(new String(length + " " + 2 + "\n").getBytes(StandardCharsets.UTF_8));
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
				Dueling.proxy.displayMessage("Failed to save sets (sets.txt) (initial start) (9)!", Level.ERROR);
				throw e;
			}
		}
		catch(Exception e)
		{
			Dueling.proxy.displayMessage("Downloading YGO Sets has failed :( Try restarting?", Level.ERROR);
			e.printStackTrace();
		}
	}
}
