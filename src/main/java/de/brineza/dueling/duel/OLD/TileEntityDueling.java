/*
 * Tile entity that holds a duel state and the containers connected to it, and acts as the holder
 * that DuelingState calls through the show methods after each change it applies.
 */
package de.brineza.dueling.duel.OLD;

import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class TileEntityDueling extends TileEntity implements IDuelingStateHolder
{
	/**
	 * ContainerDueling objects, each pairing a player with a duel state.
	 */
	public List<ContainerDueling> connectedContainers;
	public DuelingState duelingState;
	
	@Override
	public DuelingState getDuelingState()
	{
		return this.duelingState;
	}
	
	@Override
	public void showAction(ActionCardMove action)
	{
		
	}
	
	@Override
	public void showAttack(boolean playerFromIs1, byte zoneFrom, byte zoneTo)
	{
		
	}
	
	@Override
	public void showShuffle(boolean p1)
	{
		
	}
	
	@Override
	public void showShuffleHand(boolean p1)
	{
		
	}
	
	@Override
	public void showPhase(byte phase)
	{
		
	}
	
	@Override
	public void showTurn(boolean player1Turn)
	{
		
	}
	
	@Override
	public void showLPChange(boolean player1, int lp)
	{
		
	}
}
