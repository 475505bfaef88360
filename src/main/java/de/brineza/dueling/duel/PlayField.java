/*
 * Holds a two-player card duel as 34 zones, two life point totals, a phase, a turn flag and a
 * running card ID counter, and applies encoded actions to that state. putDeckInForPlayer deals
 * decks by turning deck slots into numbered cards and sending the shuffled deck to the manager's
 * clients. receiveBytes reads a type byte and then moves a card, shuffles a deck or hand, advances
 * the phase, changes LP, rolls a coin or die, makes a token or changes a zone counter, writing any
 * reply into a second buffer. Moves and tokens flip card control when areZonesEnemy puts the two
 * zones on opposite sides. Each toBytes/fromBytes pair writes and reads the same fields in one
 * fixed order.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.EnumRarity;

import java.util.Random;

/**
 * Every zone reference that travels in a buffer is a byte index into zones, so each such byte is
 * range-checked before it is used.
 */
public class PlayField
{
    /*
     * 16 zones of Player 1, then 16 zones of Player 2, then 2 shared link zones
     *  0: Player1 Hand
     *  1: Player1 Deck
     *  4: Player1 Extra
     * 16: Player2 ...
     * 32, 33: Link Zones
     */
    
    /**
     * The DuelManager this belongs to
     */
    public DuelManager manager;
    
    /**
     * The Zones of the field
     */
    public PlayZone[] zones;
    
    /**
     * If it is Player 1's Turn
     */
    public boolean player1Turn;
    
    /**
     * The Duel Phase (0 to 5, the turn passes after the last one)
     */
    public byte phase;
    
    /**
     * The LP of Player
     */
    public int lp1, lp2;
    
    /**
     * The 2 Decks, the matching parts from the Decks are put into the PlayField zones
     */
    public Deck deck1, deck2;
    
    /**
     * The next ID a unused card will use
     */
    public int currentCardID;
    
    public PlayField(DuelManager manager)
    {
        this.manager = manager;
        
        // 34 is 16 zones per player times two, plus the two link zones.
        this.zones = new PlayZone[34];
        
        for(byte i = 0; i < this.zones.length; ++i)
        {
            // Each zone's ID equals its array index, which every lookup by zone byte relies on.
            this.zones[i] = new PlayZone(i, this);
        }
        
        this.player1Turn = false;
        this.phase = 0;
        
        this.lp1 = 8000;
        this.lp2 = 8000;
        
        this.deck1 = new Deck();
        this.deck2 = new Deck();
        
        this.currentCardID = 0;
    }
    
    /**
     * Only swaps the deck references; the zones are not touched until putDeckInForPlayer deals
     * them.
     */
    public void populate(Deck deck1, Deck deck2)
    {
        this.deck1 = deck1;
        this.deck2 = deck2;
    }
    
    /**
     * Empties every zone's card list before dealing, while currentCardID keeps counting from its
     * previous value, so new cards never reuse an ID already handed out in this field.
     */
    protected void cleanUpAndStart()
    {
        this.deck1 = this.manager.getDeck(true);
        this.deck2 = this.manager.getDeck(false);
        
        for(PlayZone zone : this.zones)
        {
            zone.cards.clear();
        }
        
        // Player 1 is dealt first, so their main and extra deck cards receive the lower IDs.
        this.putDeckInForPlayer(true);
        this.putDeckInForPlayer(false);
    }
    
    /**
     * Turns a player's deck into face-down cards that player owns and controls, appends them to
     * the deck zone in slot order, shuffles and broadcasts that zone, then fills the extra deck
     * without shuffling or sending it; returns the next free card ID.
     */
    public int putDeckInForPlayer(boolean player1)
    {
        Deck deck = this.getRawDeck(player1);
        PlayZone zone = this.getDeck(player1);
        
        for(DeckCard card : deck.mainDeck)
        {
            if(card != null)
            {
                PlayCard playCard = new PlayCard(card.card, EnumCardState.STRAIGHT_DOWN, this.currentCardID, zone, player1, player1, card.rarity);
                zone.addCardLast(playCard);
            }
            
            // The ID also advances for empty main-deck slots, so IDs follow slot positions:
            // starting at 0 with slot 2 empty, the cards in slots 0, 1 and 3 get IDs 0, 1 and 3.
            this.currentCardID++;
        }
        
        // The shuffle runs after all cards are in and before the broadcast, so clients receive the
        // final order.
        zone.shuffle();
        
        Buffer buffer = new Buffer();
        // Header read by receiveBytes: component 1 (play field), type 1 (shuffle), sub-type 0
        // (deck), the player flag, then the shuffled zone.
        buffer.put((byte)1);
        buffer.put((byte)1);
        buffer.put((byte)0);
        buffer.putBoolean(player1);
        this.zoneToBytes(buffer, this.getDeck(player1));
        this.manager.sendBytesToClients(buffer);
        
        zone = this.getExtraDeck(player1);
        
        for(DeckCard card : deck.extraDeck)
        {
            if(card != null)
            {
                PlayCard playCard = new PlayCard(card.card, EnumCardState.STRAIGHT_DOWN, this.currentCardID, zone, player1, player1, card.rarity);
                zone.addCardLast(playCard);
                // In the extra deck the ID advances only for real cards, so these IDs stay
                // consecutive.
                this.currentCardID++;
            }
        }
        
        return this.currentCardID;
    }
    
    public Deck getRawDeck(boolean player1)
    {
        return player1 ? this.deck1 : this.deck2;
    }
    
    /**
     * Start of a player's block in zones; the hand is at off, the deck at off + 1 and the extra
     * deck at off + 4.
     */
    public int getOff(boolean player1)
    {
        return player1 ? 0 : 16;
    }
    
    /**
     * @return The Hand Zone of Player
     */
    public PlayZone getHand(boolean player1)
    {
        int off = this.getOff(player1);
        return this.zones[off];
    }
    
    public PlayZone getDeck(boolean player1)
    {
        int off = this.getOff(player1);
        return this.zones[off + 1];
    }
    
    public PlayZone getExtraDeck(boolean player1)
    {
        int off = this.getOff(player1);
        return this.zones[off + 4];
    }
    
    /**
     * Builds a new array of the player's 16 zones, leaving out the link zones; the array is new
     * but the PlayZone objects in it are the field's own.
     */
    public PlayZone[] getActiveZonesForPlayer(boolean player1)
    {
        int off = this.getOff(player1);
        PlayZone[] zones = new PlayZone[16];
        
        for(int i = 0; i < 16; ++i)
        {
            zones[i] = this.zones[i + off];
        }
        
        return zones;
    }
    
    /**
     * Scans all 34 zones front to back and returns the first card with that ID, or null when no
     * zone holds it.
     */
    public PlayCard getCardByID(int id)
    {
        for(PlayZone zone : this.zones)
        {
            for(PlayCard card : zone.cards)
            {
                if(card.getId() == id)
                {
                    return card;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Compares by reference, so only that exact PlayCard instance matches; returns null when it
     * sits in no zone.
     */
    public PlayZone getZoneFromCard(PlayCard card1)
    {
        for(PlayZone zone : this.zones)
        {
            for(PlayCard card : zone.cards)
            {
                if(card1 == card)
                {
                    return zone;
                }
            }
        }
        
        return null;
    }
    
    public int getLp(boolean player1)
    {
        return player1 ? this.lp1 : this.lp2;
    }
    
    /**
     * These range checks guard every index read from a buffer before it indexes zones, FROM_ID or
     * the rarity values.
     */
    private boolean isZoneIndex(int i)
    {
        return i >= 0 && i < this.zones.length;
    }
    
    private static boolean isStateIndex(int i)
    {
        return i >= 0 && i < EnumCardState.FROM_ID.length;
    }
    
    private static boolean isRarityIndex(int i)
    {
        return i >= 0 && i < EnumRarity.values().length;
    }
    
    /**
     * Receive Bytes and apply them
     */
    public void receiveBytes(Buffer buf, Buffer buf2, boolean isRemote)
    {
        // The branches are not chained with else, but type is never reassigned, so at most one
        // runs and an unknown type does nothing; replies such as a shuffled zone or a random roll
        // go into buf2.
        byte type = buf.get();
        
        if(type == 0) // Do general action
        {
            // Java evaluates arguments left to right, so buf is read as the card ID int, then the
            // from-zone, to-zone and state bytes, and any bytes still left stay in buf for
            // doAction's optional index.
            this.doAction(buf.getInt(), buf.get(), buf.get(), buf.get(), buf);
        }
        if(type == 1) // Shuffle Deck/Hand
        {
            byte type2 = buf.get();
            boolean player1 = buf.get() == 1;
            // The side that is not remote shuffles its own zone and writes the new order into
            // buf2; the remote side instead rebuilds the zone from the order carried in buf, so it
            // takes the order the other side produced.
            boolean active = !isRemote;
            
            // Sub-type 0 targets the deck zone and sub-type 1 the hand.
            if(type2 == 0)
            {
                if(active) // Shuffle our Deck
                {
                    this.getDeck(player1).shuffle();
                    this.zoneToBytes(buf2, this.getDeck(player1));
                }
                else // Read the shuffled Deck
                {
                    this.zoneFromBytes(buf, this.getDeck(player1));
                }
            }
            if(type2 == 1)
            {
                if(active) // Shuffle our Hand
                {
                    this.getHand(player1).shuffle();
                    this.zoneToBytes(buf2, this.getHand(player1));
                }
                else // Read the shuffled Hand
                {
                    this.zoneFromBytes(buf, this.getHand(player1));
                }
            }
        }
        if(type == 2) // Switch Phase
        {
            // Example: at phase 5 the increment gives 6, which wraps to 0 and passes the turn; no
            // further bytes are read.
            this.phase++;
            
            if(this.phase >= 6)
            {
                this.phase = 0;
                this.player1Turn = !this.player1Turn;
            }
        }
        if(type == 3) // Modify LP
        {
            // The amount is added as it is, so a negative value lowers LP; the total is floored at
            // 0 with no upper limit. Example: lp1 500 and amt -800 give -300, stored as 0.
            boolean player1 = buf.getBoolean();
            int amt = buf.getInt();
            
            if(player1)
            {
                this.lp1 += amt;
                
                if(this.lp1 < 0)
                {
                    this.lp1 = 0;
                }
            }
            else
            {
                this.lp2 += amt;
                
                if(this.lp2 < 0)
                {
                    this.lp2 = 0;
                }
            }
        }
        if(type == 8) // flip coin
        {
            // Writes 0 or 1 to buf2 from a new Random each call; nothing beyond the type byte is
            // read.
            buf2.put((byte)new Random().nextInt(2));
        }
        if(type == 9) // roll six sided dice
        {
            // Writes a value from 0 to 5 inclusive to buf2.
            buf2.put((byte)new Random().nextInt(6));
        }
        if(type == 10) // Produce Token Copy of a Card
        {
            int cardID = buf.getInt();
            byte zoneFromB = buf.get();
            byte zoneToB = buf.get();
            boolean straight = buf.getBoolean();
            
            if(!this.isZoneIndex(zoneFromB) || !this.isZoneIndex(zoneToB))
            {
                return;
            }
            
            PlayZone zoneFrom = this.zones[zoneFromB];
            PlayZone zoneTo = this.zones[zoneToB];
            
            // The source card is found by ID anywhere on the field; zoneFromB is used only for the
            // enemy check and need not be the zone the card is in.
            PlayCard card = this.getCardByID(cardID);
            
            if(card == null)
            {
                return;
            }
            
            EnumCardState stateTo = straight ? EnumCardState.STRAIGHT_UP : EnumCardState.SIDE_UP;
            
            // The token copies control and ownership from the source card, is always COMMON and
            // takes one fresh ID.
            PlayCard newCard = new PlayCard(Card.getToken(card.getCard()), stateTo, this.currentCardID, zoneTo, card.getControl(), card.getOwnerShip(), EnumRarity.COMMON);
            this.currentCardID++;
            
            // Tokens always go to the front of the target zone.
            int idx = 0;
            
            // Checked before the token is added, so an empty target link zone still counts as
            // empty when its side is judged.
            boolean zonesEnemy = this.areZonesEnemy(zoneFrom, zoneTo);
            
            zoneTo.addCard(newCard, idx);
            newCard.setZone(zoneTo);
            newCard.setState(stateTo);
            
            if(zonesEnemy)
            {
                newCard.setControl(!newCard.getControl());
            }
        }
        if(type == 11) // Modify Counter/Markers
        {
            byte zoneB = buf.get();
            // amount is a signed byte, so one message changes the counter by -128 to 127; a
            // negative result or an empty zone resets it to 0. Example: counter 2 and amount -5
            // give -3, stored as 0.
            byte amount = buf.get();
            
            if(!this.isZoneIndex(zoneB))
            {
                return;
            }
            
            PlayZone zone = this.zones[zoneB];
            zone.counter += amount;
            
            if(zone.counter < 0 || zone.isEmpty())
            {
                zone.counter = 0;
            }
        }
    }
    
    /**
     * Player zones belong to their half of the array, and a link zone takes the side given by its
     * front card's control flag, where true is player 1 as dealt cards show. An empty link zone
     * counts as the side opposite the front card of the other link zone, and when both link zones
     * are empty the result is false.
     */
    public boolean areZonesEnemy(PlayZone zone1, PlayZone zone2)
    {
        if(zone1.getId() == zone2.getId())
        {
            return false;
        }
        
        boolean link1 = zone1.getId() >= 32;
        boolean link2 = zone2.getId() >= 32;
        
        boolean zone1Empty = zone1.isEmpty();
        boolean zone2Empty = zone2.isEmpty();
        
        // Two different link zones count as enemies whenever either holds a card, whoever controls
        // it.
        if(link1 && link2)
        {
            if(zone1Empty && zone2Empty)
            {
                return false;
            }
            
            return true;
        }
        
        if(link1)
        {
            PlayZone otherZone = zone1.getId() == 32 ? this.zones[33] : this.zones[32]; 
            
            if(zone1Empty && otherZone.isEmpty())
            {
                return false;
            }
            
            boolean zone2Player1 = zone2.getId() < 16;
            
            // Example: zone 32 empty, zone 33's front card with control true, zone2 = 5 (player
            // 1's): true == true gives true, so 32 counts as player 2's side.
            if(zone1Empty)
            {
                return otherZone.cards.getFirst().getControl() == zone2Player1;
            }
            
            // A filled link zone is an enemy when its front card's control differs from zone2's
            // side.
            return zone1.cards.getFirst().getControl() != zone2Player1;
        }
        
        // Mirror of the branch above with the two zones' roles swapped.
        if(link2)
        {
            PlayZone otherZone = zone2.getId() == 32 ? this.zones[33] : this.zones[32]; 
            
            if(zone2Empty && otherZone.isEmpty())
            {
                return false;
            }
            
            boolean zone1Player1 = zone1.getId() < 16;
            
            if(zone2Empty)
            {
                return otherZone.cards.getFirst().getControl() == zone1Player1;
            }
            
            return zone2.cards.getFirst().getControl() != zone1Player1;
        }
        
        // With no link zone involved, the zones are enemies exactly when one ID is below 16 and
        // the other is 16 or above.
        return (zone1.getId() < 16 && zone2.getId() >= 16) || (zone1.getId() >= 16 && zone2.getId() < 16);
    }
    
    /**
     * Moves a card by ID into zoneTo, sets its state and flips its control when the move crosses
     * sides; an unknown card ID or an invalid target zone or state drops the whole action with
     * nothing changed.
     */
    public void doAction(int cardID, byte zoneFromB, byte zoneToB, byte newStateB, Buffer buf)
    {
        PlayCard card = this.getCardByID(cardID);
        
        if(card == null || !this.isZoneIndex(zoneToB) || !isStateIndex(newStateB))
        {
            return;
        }
        
        // The card's actual zone is used as the source; zoneFromB is read only when the card sits
        // in no zone.
        PlayZone zoneFrom = this.getZoneFromCard(card);
        
        if(zoneFrom == null)
        {
            if(!this.isZoneIndex(zoneFromB))
            {
                return;
            }
            
            zoneFrom = this.zones[zoneFromB];
        }
        
        PlayZone zoneTo = this.zones[zoneToB];
        EnumCardState stateTo = EnumCardState.FROM_ID[newStateB];
        
        // Without a trailing int the card goes to index 0, the front; an index at or past the end
        // appends it.
        int idx = 0;
        
        // Must run before the card is removed and added, since link-zone sides depend on their
        // current contents. Example: the only card in link zone 32, control true, moves to player
        // 2's zone 20 with 33 empty: checked first, true != false makes them enemies and control
        // becomes false; checked after the move, both link zones would be empty and control would
        // stay true.
        boolean zonesEnemy = this.areZonesEnemy(zoneFrom, zoneTo);
        
        if(buf.hasRemaining())
        {
            idx = buf.getInt();
        }
        
        zoneFrom.remove(card);
        zoneTo.addCard(card, idx);
        card.setZone(zoneTo);
        card.setState(stateTo);
        
        if(zonesEnemy)
        {
            card.setControl(!card.getControl());
        }
    }
    
    /**
     * Layout is turn flag, phase byte, next card ID, both LPs, then for each of the 34 zones its
     * ID byte followed by zoneToBytes data; fromBytes reads it back in the same order.
     */
    public void toBytes(Buffer buf)
    {
        buf.putBoolean(this.player1Turn);
        buf.put(this.phase);
        
        buf.putInt(this.currentCardID);
        
        this.lpToBytes(buf);
        
        for(PlayZone zone : this.zones)
        {
            buf.put(zone.getId());
            this.zoneToBytes(buf, zone);
        }
    }

    public void fromBytes(Buffer buf)
    {
        this.player1Turn = buf.getBoolean();
        this.phase = buf.get();
        
        this.currentCardID = buf.getInt();
        
        this.lpFromBytes(buf);
        
        for(int i = 0; i < this.zones.length; ++i)
        {
            // Contents go to the zone named by the ID byte, not the loop position; a bad ID stops
            // reading and leaves the later zones as they were.
            byte id = buf.get();
            
            if(!this.isZoneIndex(id))
            {
                return;
            }
            
            this.zoneFromBytes(buf, this.zones[id]);
        }
    }
    
    public void lpToBytes(Buffer buf)
    {
        buf.putInt(this.lp1);
        buf.putInt(this.lp2);
    }
    
    public void lpFromBytes(Buffer buf)
    {
        this.lp1 = buf.getInt();
        this.lp2 = buf.getInt();
    }
    
    /**
     * Per zone: counter int, card count as one byte, then for each card its position, card number
     * string, state ID, play ID, control, ownership and rarity ordinal.
     */
    public void zoneToBytes(Buffer buf, PlayZone zone)
    {
        buf.putInt(zone.counter);
        
        buf.put((byte)zone.cards.size());
        
        for(int i = 0; i < zone.cards.size(); ++i)
        {
            PlayCard card = zone.cards.get(i);
            
            buf.putInt(i);
            buf.putString(card.getCard().getNumber());
            buf.put(card.getState().getID());
            buf.putInt(card.getId());
            buf.putBoolean(card.getControl());
            buf.putBoolean(card.getOwnerShip());
            buf.putInt(card.getRarity().ordinal());
        }
    }
    
    public void zoneFromBytes(Buffer buf, PlayZone zone)
    {
        zone.counter = buf.getInt();
        
        byte length = buf.get();
        
        // The zone's old cards are discarded; only the entries read below make up its new
        // contents.
        zone.cards.clear();
        
        for(int i = 0; i < length; ++i)
        {
            int idx = buf.getInt();
            String number = buf.getString();
            byte stateB = buf.get();
            int playCardID = buf.getInt();
            boolean control = buf.getBoolean();
            boolean owner = buf.getBoolean();
            int rarity = buf.getInt();
            
            // All fields of an entry are read before this check, so a skipped entry still leaves
            // the buffer positioned at the next one.
            if(!isStateIndex(stateB) || !isRarityIndex(rarity))
            {
                continue;
            }
            
            EnumCardState state = EnumCardState.FROM_ID[stateB];
            
            // Entries arrive in positional order, so each index is at or past the current size and
            // the card is appended; after a skipped entry the later indexes exceed the size and
            // still append.
            zone.addCard(new PlayCard(Card.getCard(number), state, playCardID, zone, control, owner, EnumRarity.values()[rarity]), idx);
        }
    }
    
    /**
     * Writes the main, extra and side slots in that order with no lengths: a filled slot is its
     * card number plus rarity ordinal, an empty slot is the string "null" alone, so the reader's
     * deck arrays must have the same lengths.
     */
    public void deckToBytes(Buffer buf, Deck deck)
    {
        for(int i = 0; i < deck.mainDeck.length; ++i)
        {
            DeckCard card = deck.mainDeck[i];
            
            if(card != null)
            {
                buf.putString(card.card.getNumber());
                buf.putInt(card.rarity.ordinal());
            }
            else
            {
                buf.putString("null");
            }
        }
        
        for(int i = 0; i < deck.extraDeck.length; ++i)
        {
            DeckCard card = deck.extraDeck[i];
            
            if(card != null)
            {
                buf.putString(card.card.getNumber());
                buf.putInt(card.rarity.ordinal());
            }
            else
            {
                buf.putString("null");
            }
        }
        
        for(int i = 0; i < deck.sideDeck.length; ++i)
        {
            DeckCard card = deck.sideDeck[i];
            
            if(card != null)
            {
                buf.putString(card.card.getNumber());
                buf.putInt(card.rarity.ordinal());
            }
            else
            {
                buf.putString("null");
            }
        }
    }
    
    /**
     * Mirrors deckToBytes; no rarity int follows a "null" marker, and a "null" marker or an
     * out-of-range rarity leaves that slot holding whatever it held before.
     */
    public void deckFromBytes(Buffer buf, Deck deck)
    {
        for(int i = 0; i < deck.mainDeck.length; ++i)
        {
            String number = buf.getString();
            
            if(!number.equals("null"))
            {
                int rarity = buf.getInt();
                
                if(isRarityIndex(rarity))
                {
                    deck.mainDeck[i] = new DeckCard(Card.getCard(number), EnumRarity.values()[rarity]);
                }
            }
        }
        
        for(int i = 0; i < deck.extraDeck.length; ++i)
        {
            String number = buf.getString();
            
            if(!number.equals("null"))
            {
                int rarity = buf.getInt();
                
                if(isRarityIndex(rarity))
                {
                    deck.extraDeck[i] = new DeckCard(Card.getCard(number), EnumRarity.values()[rarity]);
                }
            }
        }
        
        for(int i = 0; i < deck.sideDeck.length; ++i)
        {
            String number = buf.getString();
            
            if(!number.equals("null"))
            {
                int rarity = buf.getInt();
                
                if(isRarityIndex(rarity))
                {
                    deck.sideDeck[i] = new DeckCard(Card.getCard(number), EnumRarity.values()[rarity]);
                }
            }
        }
    }
}
