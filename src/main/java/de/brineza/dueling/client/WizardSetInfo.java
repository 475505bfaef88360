/*
 * Loads every listed set through the network wizard on its own thread, one set after another.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.Set;

import java.util.ArrayList;

public class WizardSetInfo extends Thread {
	
	public ArrayList<Set> list;
	
	public WizardSetInfo(ArrayList<Set> list) {
		this.list = list;
	}
	
	@Override
	public void run() {
		for(Set set : list) {
			try
			{
				Dueling.instance.netWizard.initSetFromAPI(set);
				set.setDoneLoading();
			}
			catch(Exception e)
			{
				// A failing set is marked and logged, and later sets still load.
				set.setFailedLoading();
				Dueling.logger.catching(e);
			}
		}
	}
	
}
