/*
 * Holds the whole state of a duel between two players: one Field each, two link zones shared by
 * both fields, life points, whose turn it is and the current phase. Requests arrive as a player
 * flag, a type byte and argument bytes. doAction decodes them, applies the change and reports it
 * to the holder so it can be shown. The link zones are built before the fields because each Field
 * receives them in its constructor.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.duel.CardState;

import net.minecraft.entity.player.EntityPlayer;

public class DuelingState
{
    public EntityPlayer entityPlayer1;
	public EntityPlayer entityPlayer2;
    public Field field1;
	public Field field2;
    public ZoneLink link1;
    public ZoneLink link2;
    
    public int lifePoints1;
    public int lifePoints2;
    
    public IDuelingStateHolder holder;
    
    public boolean player1Turn;
    public byte phase;
    
    /**
     * Both fields receive arrays that hold the same two ZoneLink objects, so a card in a link zone
     * is seen from either field.
     */
    public DuelingState(IDuelingStateHolder holder)
    {
    	this.holder = holder;
        this.link1 = new ZoneLink(-1, this);
        this.link2 = new ZoneLink(-2, this);
        this.field1 = new Field(true, this.getLinkZones(), this);
    	this.field2 = new Field(false, this.getLinkZones(), this);
    }
    
    public Role getRoleForPlayer(EntityPlayer player)
    {
    	return (player == this.getPlayer1() || player == this.entityPlayer2) ? Role.PLAYER : Role.SPECTATOR;
    }
    
    public EntityPlayer getPlayer1()
    {
    	return entityPlayer1;
    }
    
    public EntityPlayer getPlayer2()
    {
    	return entityPlayer2;
    }
    
    public Field getField1()
    {
    	return field1;
    }
    
    public Field getField2()
    {
    	return field2;
    }
    
    public void doAction(ActionCardMove action)
    {
    	if(action.canDoAction())
    	{
    		action.doAction();
    	}
    }
    
    /**
     * Type codes: 0 moves the top card of a zone, 1 shuffles the sender's deck, 2 shuffles the
     * sender's hand and 5 changes the sender's life points. Types 3 (attack) and 4 (phase) are
     * accepted only on the sender's turn. Any other type, or too few arguments, changes nothing.
     */
    public void doAction(boolean player1, byte type, byte... args)
    {
    	Field fieldFrom = player1 ? field1 : field2;
    	
    	// Argument order for a move: target field (1 means field1, any other value means field2),
    	// target zone id, target state id, target index, card index, source zone id.
    	if(type == 0 && args.length >= 6)
    	{
    		byte zoneToPlayer1 = args[0];
	    	Field fieldTo = (zoneToPlayer1 == 1 ? this.field1 : this.field2);
	    	byte zoneTo = args[1];
	    	byte stateTo = args[2];
	    	byte idxTo = args[3];
	    	byte cardIdx = args[4];
	    	byte zoneFrom = args[5];
	    	
	    	// Bytes are signed, so values above 127 arrive negative and fail isValidIndex, as do
	    	// ids past the end of the zone or state tables.
	    	if(isValidIndex(zoneFrom, fieldFrom.allZones.length)
	    			&& isValidIndex(zoneTo, fieldTo.allZones.length)
	    			&& isValidIndex(stateTo, CardState.FROM_ID.length)
	    			&& fieldFrom.getZone(zoneFrom) != null
	    			&& fieldTo.getZone(zoneTo) != null)
	    	{
		    	// The moved card is always the top card of the source zone. If that zone is empty,
		    	// the request does nothing.
		    	CardItem cardItem = fieldFrom.getZone(zoneFrom).getTopCard();
		    	if(cardItem != null)
		    	{
			    	ActionCardMove action = new ActionCardMove(player1, cardItem, fieldTo.getZone(zoneTo), CardState.FROM_ID[stateTo], idxTo);
			    	if(action.canDoAction())
			    	{
			    		action.doAction();
			    		// The holder is told only after the move has been approved and carried
			    		// out.
			    		this.holder.showAction(action);
			    	}
		    	}
	    	}
    	}
    	
    	if(type == 1)
    	{
    		fieldFrom.getDeck().shuffle();
    		this.holder.showShuffle(player1);
    	}
    	
    	if(type == 2)
    	{
    		fieldFrom.getHand().shuffle();
    		this.holder.showShuffleHand(player1);
    	}
    	
    	if(type == 5)
    	{
    		// the arguments hold the life point change as text
    		int lp;
    		try
    		{
    			// Reads the argument bytes as decimal text in the platform default charset. For
    			// the bytes of "-500", lp is -500 and the sender's life points drop by 500. Text
    			// that is not a number ends the call here.
    			lp = Integer.valueOf(new String(args));
    		}
    		catch(NumberFormatException e)
    		{
    			return;
    		}
    		
    		// A change of zero is neither applied nor reported.
    		if(lp != 0)
    		{
    			if(player1)
    			{
    				this.lifePoints1 += lp;
    			}
    			else
    			{
    				this.lifePoints2 += lp;
    			}
    			
    			this.holder.showLPChange(player1, player1 ? this.lifePoints1 : this.lifePoints2);
    		}
    	}
    	
    	// attacks and phase changes only from the player whose turn it is
    	if(player1 == this.player1Turn)
    	{
	    	if(type == 3 && args.length >= 2)
	    	{
	    		byte zoneFrom = args[0];
	    		byte zoneTo = args[1];
	    		this.holder.showAttack(player1, zoneFrom, zoneTo);
	    	}
	    	
	    	if(type == 4 && args.length >= 1)
	    	{
	    		this.phase = args[0];
	    		
	    		// Phase 6 ends the turn: the turn passes to the other player and phase resets to
	    		// 0. showTurn runs first, and showPhase below then reports 0, not 6.
	    		if(phase == 6)
	    		{
	    			player1Turn = !player1Turn;
	    			this.phase = 0;
	        		this.holder.showTurn(player1Turn);
	    		}
	    		
	    		this.holder.showPhase(phase);
	    	}
    	}
    }
    
    /**
     * Accepts 0 to length - 1. For length 16, 15 passes and 16 fails.
     */
    private static boolean isValidIndex(int idx, int length)
    {
    	return idx >= 0 && idx < length;
    }
    
    public ZoneLink getLinkZone1()
    {
    	return this.link1;
    }
    
    public ZoneLink getLinkZone2()
    {
    	return this.link2;
    }
    
    public ZoneLink[] getLinkZones()
    {
    	// Each call builds a new array, but it holds the same two ZoneLink objects.
    	return new ZoneLink[] {this.getLinkZone1(), this.getLinkZone2()};
    }
    
    /**
     * Empties the zones of both fields and puts both players back to 8000 life points. Turn and
     * phase are left as they are.
     */
    public void clear()
    {
    	this.field1.clearZones();
    	this.field2.clearZones();
    	
    	this.lifePoints1 = 8000;
    	this.lifePoints2 = 8000;
    }
}
