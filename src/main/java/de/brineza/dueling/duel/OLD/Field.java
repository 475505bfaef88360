/*
 * Builds and holds one player's side of the field: deck, graveyard, banished pile, extra deck,
 * field spell zone, three spell/trap zones, two pendulum zones, five monster zones and the hand,
 * each with a zone id from 0 to 15. The link zones are not created here but passed in, so both
 * players' fields share them. Lookups go by zone id through getZone, or by column through
 * getMonsterZone and getSTZone.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.container.ContainerDeck;
import de.brineza.dueling.Dueling;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Field
{
	/**
	 * Sized for zone ids 0 to 15. getZone and clearZones read it by index.
	 */
	public Zone[] allZones = new Zone[16];
	
	public boolean isPlayerOne;
    public Zone deck;
    public Zone graveyard;
    public Zone banished;
    public Zone extraDeck;

    public Zone stField;
    public Zone[] stZones;
    public Zone[] stPendulum;
    public Zone[] monsterZones;
    public Zone[] linkZones;
    
    public Zone hand;
    
    public DuelingState duelingState;
    
    /**
     * linkZones is stored as given, so both fields refer to the same ZoneLink objects.
     */
    public Field(boolean isPlayerOne, Zone[] linkZones, DuelingState duelingState)
    {
    	this.isPlayerOne = isPlayerOne;
    	this.linkZones = linkZones;
    	
        this.deck = new ZoneDeck(0, this);
        this.graveyard = new ZoneGraveyard(1, this);
        this.banished = new ZoneBanish(2, this);
        this.extraDeck = new ZoneExtraDeck(3, this);
        
        this.stField = new ZoneSTField(4, this);
        
        // The spell/trap zones take ids 6 to 8, between the pendulum zones 5 and 9, so ids 5 to 9
        // form one row.
        this.stZones = new ZoneST[] {
        		new ZoneST(6, this),
        		new ZoneST(7, this),
        		new ZoneST(8, this),
        };
        
        this.stPendulum = new ZoneST[] {
        		new ZoneSTPendulum(5, this),
        		new ZoneSTPendulum(9, this),
        };
        
        this.monsterZones = new ZoneMonster[] {
        		new ZoneMonster(10, this),
        		new ZoneMonster(11, this),
        		new ZoneMonster(12, this),
        		new ZoneMonster(13, this),
        		new ZoneMonster(14, this),
        };
        
        this.hand = new ZoneHand(15, this);
        
        this.duelingState = duelingState;
    }
    
    /**
     * Empties the zones first. It then loads the stacks stored in the deck item and looks up the
     * card for each stack that is not, by reference, the field_190927_a constant.
     */
    public void initializeWithDeck(ItemStack deck)
    {
    	this.clearZones();
    	NonNullList<ItemStack> list = ContainerDeck.loadItems(deck);
    	
    	for(ItemStack itemStack: list)
    	{
    		if(itemStack != ItemStack.field_190927_a)
    		{
    			Dueling.card.getCard(itemStack);
    		}
    	}
    }
    
    public void clearZones()
    {
    	for(Zone z: this.allZones)
		{
			z.cardsList.clear();
		}
    }

    /**
     * idx 0 to 4 selects a monster zone (ids 10 to 14). Other values throw
     * ArrayIndexOutOfBoundsException.
     */
    public Zone getMonsterZone(int idx)
    {
		return this.getMonsterZones()[idx];
	}
    
    /**
     * Maps a spell/trap column 0 to 4 to a zone: 0 gives pendulum id 5, 4 gives pendulum id 9, and
     * 1 to 3 give stZones[idx - 1], ids 6 to 8. Column 2 thus returns stZones[1], id 7. Values
     * outside 0 to 4 throw.
     */
    public Zone getSTZone(int idx)
    {
		return (idx == 0 ? this.getStPendulum()[0] : (idx == 4 ? this.getStPendulum()[1] : this.getStZones()[idx - 1]));
	}

	public Zone getZone(int idx)
	{
		return this.allZones[idx];
	}
	
	public boolean isPlayerOne()
    {
    	return isPlayerOne;
    }
	
	public boolean isPlayerTwo()
    {
    	return !this.isPlayerOne();
    }
	
    public Zone getDeck()
    {
        return this.deck;
    }
    
    public Zone getGraveyard()
    {
        return this.graveyard;
    }

    public Zone getBanished()
    {
        return this.banished;
    }

    public Zone getExtraDeck()
    {
        return this.extraDeck;
    }

    public Zone getStField()
    {
        return this.stField;
    }
    
    public Zone[] getStPendulum()
    {
        return this.stPendulum;
    }

    public Zone[] getStZones()
    {
        return this.stZones;
    }
    
    public Zone[] getMonsterZones()
    {
        return this.monsterZones;
    }

    public Zone[] getLinkZones()
    {
    	return this.linkZones;
    }

    public Zone getHand()
    {
        return this.hand;
    }
}
