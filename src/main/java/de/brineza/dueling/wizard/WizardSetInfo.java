/*
 * Loads each set's details from the API on its own thread, in list order; each set is marked done
 * or failed, and a failure is logged without stopping the rest.
 */
package de.brineza.dueling.wizard;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.set.Set;

import java.util.ArrayList;

public class WizardSetInfo extends Thread
{
	public ArrayList<Set> list;
	
	public WizardSetInfo(ArrayList<Set> list)
	{
		this.list = list;
		setName("dueling");
	}
	
	@Override
	public void run()
	{
		for(Set set : this.list)
		{
			try
			{
				Dueling.instance.netWizard.initSetFromAPI(set);
				set.setDoneLoading();
			}
			catch(Exception e)
			{
				set.setFailedLoading();
				Dueling.logger.catching(e);
			}
		}
	}
}
