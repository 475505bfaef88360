/*
 * Receives a callback from DuelingState.doAction after each change it applies, one show method per
 * kind of change, so the change can be displayed. It also gives access to the duel state it owns.
 */
package de.brineza.dueling.duel.OLD;

public interface IDuelingStateHolder
{
	public DuelingState getDuelingState();
	
	public void showAction(ActionCardMove action);
	
	public void showAttack(boolean player1, byte zoneFrom, byte zoneTo);
	
	public void showShuffle(boolean player1);
	
	public void showShuffleHand(boolean player1);
	
	public void showPhase(byte phase);
	
	public void showTurn(boolean player1Turn);
	
	public void showLPChange(boolean player1, int lp);
}
