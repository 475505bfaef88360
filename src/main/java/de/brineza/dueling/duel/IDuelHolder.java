package de.brineza.dueling.duel;

/**
 * each entity that has access to the
 * duel/playField/DuelGUI/DuelContainer
 * must implement this interface
 * */
public interface IDuelHolder
{

	/**
	 * should return the DuelManager
	 */
	public DuelManager getDuelManager();

	/**
	 * should replace the DuelManager with the given DuelManager
	 */
	public void replaceDuelManager(DuelManager duelManager);

	/**
	 * should return true if something is interacting with the Duel
	 * and false if not
	 */
	public boolean isInitialized();

	/**
	 * marks the Duel as being interacted with
	 */
	public void setInitialized();

	/**
	 * marks the Duel as no longer being interacted with
	 */
	public void setUnInitialized();

}
