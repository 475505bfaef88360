/*
 * Keeps the state of one duel: who holds the two player seats and their ready flags, who
 * spectates, the duel phase, and a PlayField that it creates and owns. Containers call
 * onContainerOpened and onContainerClosed to seat and release people. Incoming messages enter
 * through receiveBytes, which handles role and ready changes itself, passes component 1 to the
 * PlayField, and on the non-remote side sends the whole message on to everyone seated or
 * spectating. toBytes and fromBytes must keep the same order: phase, two entity ids (-1 for an
 * empty seat), two ready bytes, then the play field.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.network.MessageDuelingClient;
import de.brineza.dueling.network.MessageDuelingInit;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class DuelManager
{
	
	// base component
	public EntityPlayer player1;
	public EntityPlayer player2;
	
	public PlayField playField;
	/**
	 * Set to true as soon as giveFreeRole seats someone and cleared by releasePlayer;
	 * playerClickedRole moves players without touching them.
	 */
	public boolean ready1;
	public boolean ready2;
	public ArrayList<EntityPlayer> spectators;
	
	// duel component
	public EnumDuelState duelState;
	
	public IDuelHolder holder;
	
	public ArrayList<String> chatMessages;
	
	public DuelManager(IDuelHolder holder)
	{
		this.holder = holder;
		this.playField = new PlayField(this);
		this.spectators = new ArrayList<EntityPlayer>();
		
		this.ready1 = false;
		this.ready2 = false;
		
		this.duelState = EnumDuelState.IDLE;
		this.chatMessages = new ArrayList<String>();
	}
	
	/**
	 * Seats are compared by reference, and a player holding neither seat is added as a spectator
	 * if not already in the list, so this query can change state.
	 */
	public EnumPlayRole getRoleForPlayerOrAdd(EntityPlayer player)
	{
		if(this.player1 == player)
		{
			return EnumPlayRole.PLAYER1;
		}
		else if(this.player2 == player)
		{
			return EnumPlayRole.PLAYER2;
		}
		else if(!this.spectators.contains(player))
		{
			this.addSpectator(player);
		}
		return EnumPlayRole.SPECTATOR;
	}
	
	public void addSpectator(EntityPlayer entityPlayer)
	{
		this.spectators.add(entityPlayer);
	}
	
	/**
	 * Clears every slot the player holds, so it can be called before any reseat; a player holding
	 * no slot leaves the manager unchanged.
	 */
	public void releasePlayer(EntityPlayer entityPlayer)
	{
		if(this.player1 == entityPlayer)
		{
			this.player1 = null;
			this.ready1 = false;
		}
		if(this.player2 == entityPlayer)
		{
			this.player2 = null;
			this.ready2 = false;
		}
		if(this.spectators.contains(entityPlayer))
		{
			this.spectators.remove(entityPlayer);
		}
	}
	
	/**
	 * giveFreeRole runs first so the new player counts in the ready check: the first opener
	 * becomes player1 with ready1 true, the second becomes player2 with ready2 true, and start
	 * then resyncs all; a third opener becomes a spectator and gets only its own full update.
	 */
	public void onContainerOpened(DuelContainer container)
	{
		// Called by the server's DuelContainer once its client listens; clients get the roles from
		// the full update.
		this.giveFreeRole(container.entityPlayer);
		if(!container.entityPlayer.field_70170_p.field_72995_K)
		{
			if(this.ready1 && this.ready2 && this.duelState != EnumDuelState.DUELING)
			{
				this.start();
			}
			else
			{
				this.fullUpdateToClient(container.entityPlayer);
			}
		}
	}
	
	public void giveFreeRole(EntityPlayer entityPlayer)
	{
		if(this.spectators.contains(entityPlayer))
		{
			this.spectators.remove(entityPlayer);
		}
		
		if(this.player1 == null && this.player2 != entityPlayer)
		{
			this.player1 = entityPlayer;
			this.ready1 = true;
		}
		else if(this.player2 == null && this.player1 != entityPlayer)
		{
			this.player2 = entityPlayer;
			this.ready2 = true;
		}
		else
		{
			this.spectators.add(entityPlayer);
		}
	}
	
	public void fullUpdateToClients()
	{
		if(this.player1 != null)
			this.fullUpdateToClient(this.player1);
		if(this.player2 != null)
			this.fullUpdateToClient(this.player2);
		for(EntityPlayer player : this.spectators)
		{
			this.fullUpdateToClient(player);
		}
	}
	
	/**
	 * Serializes the complete state into a fresh buffer for this one recipient; the cast means
	 * only server-side player objects can be passed.
	 */
	public void fullUpdateToClient(EntityPlayer player)
	{
		Buffer buffer = new Buffer();
		this.toBytes(buffer);
		Dueling.channel.sendTo(new MessageDuelingInit(buffer), (EntityPlayerMP)player);
	}
	
	/**
	 * When the release leaves both seats empty and no spectators, destroy drops this manager.
	 */
	public void onContainerClosed(DuelContainer container)
	{
		if(!container.entityPlayer.field_70170_p.field_72995_K)
		{
			this.releasePlayer(container.entityPlayer);
			
			if(this.player1 == null && this.player2 == null && this.spectators.isEmpty())
			{
				this.destroy();
			}
		}
	}
	
	/**
	* called if the last person left
	* replaces the DuelManager in the IDuelHolder with a fresh one
	*/
	public void destroy()
	{
		this.holder.replaceDuelManager(new DuelManager(this.holder));
	}
	
	/**
	 * The first byte picks the component (0 this manager, 1 the play field); for component 0, type
	 * 0 carries a role byte and an entity id, type 1 a ready byte (1 means ready) and an entity
	 * id. buf is consumed while reading, so buf2 is a rewound copy that lets the server forward
	 * the complete message, component byte included.
	 */
	public void receiveBytes(Buffer buf, boolean isRemote, DuelContainer container)
	{
		Buffer buf2 = buf.copy();
		buf2.resetReader();
		byte forComponent = buf.get();
		if(forComponent == 0)
		{
			byte type = buf.get();
			if(type == 0)
			{
				byte role = buf.get();
				// Rejecting a negative or too-large role returns before the forward at the end, so
				// bad role messages never reach clients.
				if(role < 0 || role >= EnumPlayRole.FROM_ID.length)
				{
					return;
				}
				// The server seats the sender; clients seat the player whose entity id the server sent.
				int entityId = buf.getInt();
				EntityPlayer entityPlayer = isRemote ? (EntityPlayer)container.entityPlayer.field_70170_p.func_73045_a(entityId) : container.entityPlayer;
				this.playerClickedRole(entityPlayer, EnumPlayRole.FROM_ID[role]);
			}
			if(type == 1)
			{
				boolean newState = buf.get() == 1;
				int entityId = buf.getInt();
				// On the server a ready message naming any entity other than the sender is dropped
				// and not forwarded.
				if(!isRemote && entityId != container.entityPlayer.func_145782_y())
				{
					return;
				}
				// If the id matches neither seat, no flag changes, but the server still runs the
				// ready check.
				EntityPlayer entityPlayer = (EntityPlayer)container.entityPlayer.field_70170_p.func_73045_a(entityId);
				if(entityPlayer == this.player1)
					this.ready1 = newState;
				if(entityPlayer == this.player2)
					this.ready2 = newState;
				// Unlike onContainerOpened, this starts even when a duel is already running. Only the
				// server starts; clients get the started duel from its full update.
				if(!isRemote)
				{
					this.checkForReadyAndStart();
				}
			}
		}
		if(forComponent == 1)
		{
			this.playField.receiveBytes(buf, buf2, isRemote);
		}
		// Forwarding happens after local handling, so when the message started a duel, the full
		// resync from start reaches clients before this message does.
		if(!isRemote)
		{
			this.sendBytesToClients(buf2);
		}
	}
	
	public void checkForReadyAndStart()
	{
		if(this.ready1 && this.ready2)
		{
			this.start();
		}
	}
	
	/**
	 * The chosen seat must be filled, since getDeckForPlayer reads the player's held stacks.
	 */
	public Deck getDeck(boolean player1)
	{
		return player1 ? this.getDeckForPlayer(this.player1) : this.getDeckForPlayer(this.player2);
	}
	
	/**
	 * Tries the stack from func_184614_ca, then the one from func_184592_cb, taking the first that
	 * is a deck box with a viable deck; otherwise it picks a random deck. Deck.getAllDecks() must
	 * return a non-empty array, because nextInt(0) throws IllegalArgumentException.
	 */
	public Deck getDeckForPlayer(EntityPlayer entityPlayer)
	{
		Deck deck = null;
		ItemStack itemStack = entityPlayer.func_184614_ca();
		if(!itemStack.func_190926_b())
		{
			if(itemStack.func_77973_b() == Dueling.deckBox)
			{
				Deck deck2 = Dueling.deckBox.toDeckFromItemStack(itemStack);
				if(deck2.isViable())
				{
					deck = deck2;
				}
			}
		}
		if(deck == null)
		{
			itemStack = entityPlayer.func_184592_cb();
			if(!itemStack.func_190926_b())
			{
				if(itemStack.func_77973_b() == Dueling.deckBox)
				{
					Deck deck2 = Dueling.deckBox.toDeckFromItemStack(itemStack);
					if(deck2.isViable())
					{
						deck = deck2;
					}
				}
			}
		}
		if(deck == null)
		{
			Deck[] decks = Deck.getAllDecks();
			deck = decks[(new Random()).nextInt(decks.length)];
		}
		return deck;
	}
	
	public void start()
	{
		this.duelState = EnumDuelState.DUELING;
		this.playField.cleanUpAndStart();
		// resync
		this.fullUpdateToClients();
	}
	
	/**
	 * One message wraps the shared buffer for every recipient, so the reader is rewound before
	 * each send.
	 */
	public void sendBytesToClients(Buffer buffer)
	{
		MessageDuelingClient message = new MessageDuelingClient(buffer);
		if(this.player1 != null)
		{
			buffer.resetReader();
			Dueling.channel.sendTo(message, (EntityPlayerMP)this.player1);
		}
		if(this.player2 != null)
		{
			buffer.resetReader();
			Dueling.channel.sendTo(message, (EntityPlayerMP)this.player2);
		}
		for(EntityPlayer player : this.spectators)
		{
			buffer.resetReader();
			Dueling.channel.sendTo(message, (EntityPlayerMP)player);
		}
	}
	
	/**
	 * Example: clicking PLAYER1 while player1 is taken and player2 is free seats the player as
	 * player2; with both seats taken the player becomes a spectator. A player already in seat 1
	 * who clicks PLAYER1 falls through and moves to seat 2 if it is free. Each branch releases the
	 * player first, so nobody ends up in two slots.
	 */
	public void playerClickedRole(EntityPlayer entityPlayer, EnumPlayRole role)
	{
		// an occupied player slot falls through to the next role
		switch(role)
		{
		case PLAYER1:
			if(this.player1 == null)
			{
				this.releasePlayer(entityPlayer);
				this.player1 = entityPlayer;
				break;
			}
		case PLAYER2:
			if(this.player2 == null)
			{
				this.releasePlayer(entityPlayer);
				this.player2 = entityPlayer;
				break;
			}
		case SPECTATOR:
			if(!this.spectators.contains(entityPlayer))
			{
				this.releasePlayer(entityPlayer);
				this.addSpectator(entityPlayer);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Seat ids are resolved through func_73045_a on the container player's field_70170_p.
	 * Spectators are not part of the data, so this leaves the spectator list as it was.
	 */
	public void fromBytes(Buffer buf, DuelContainer container)
	{
		// The phase byte indexes FROM_ID directly, so a byte outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException.
		this.duelState = EnumDuelState.FROM_ID[buf.get()];
		int player1ID = buf.getInt();
		if(player1ID != -1)
			this.player1 = (EntityPlayer)container.entityPlayer.field_70170_p.func_73045_a(player1ID);
		else
			this.player1 = null;
		int player2ID = buf.getInt();
		if(player2ID != -1)
			this.player2 = (EntityPlayer)container.entityPlayer.field_70170_p.func_73045_a(player2ID);
		else
			this.player2 = null;
		this.ready1 = buf.getBoolean();
		this.ready2 = buf.getBoolean();
		this.playField.fromBytes(buf);
	}
	
	public void toBytes(Buffer buf)
	{
		buf.put(this.duelState.id);
		if(this.player1 != null)
			buf.putInt(this.player1.func_145782_y());
		else
			buf.putInt(-1);
		if(this.player2 != null)
			buf.putInt(this.player2.func_145782_y());
		else
			buf.putInt(-1);
		// Written as bytes 1 or 0; fromBytes reads them back with getBoolean in the same order.
		buf.put(this.ready1 ? (byte)1 : (byte)0);
		buf.put(this.ready2 ? (byte)1 : (byte)0);
		this.playField.toBytes(buf);
	}
	
}
