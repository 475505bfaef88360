/*
 * Builds card decks as three position-preserving DeckCard arrays: main, extra and side. It also
 * supplies a set of prebuilt example decks. The Card[] constructor wraps each non-null Card in a
 * new DeckCard at the same index, in fixed sections of 60, 15 and 15 slots. The DeckCard[]
 * constructor instead stores the caller's arrays as given. Each static factory fills plain Card
 * arrays by looking up string ids through Card.getCard and hands them to the Card[] constructor.
 * getAllDecks collects eleven of these decks and getAllDeckNames returns eleven labels. The
 * getters return the stored arrays themselves, so callers and the deck share one set of arrays.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.EnumRarity;

/**
 * A deck's whole state is its three public, non-final array fields. Any code holding a Deck, or an
 * array returned by a getter, can replace or change slots after construction. No method here
 * checks lengths or contents again.
 */
public class Deck
{
	/**
	 * Main section. It has exactly 60 slots when built from Card arrays, and whatever length the
	 * caller passed when built from DeckCard arrays. Empty slots are null, and filled slots need
	 * not be contiguous, so readers must null-check each entry.
	 */
	public DeckCard[] mainDeck;
	/**
	 * Extra section. It has 15 slots when built through the Card[] constructor and follows the
	 * same null-for-empty, position-kept rule as mainDeck.
	 */
	public DeckCard[] extraDeck;
	/**
	 * Side section. It has 15 slots when built through the Card[] constructor. Many factories pass
	 * an empty array, which leaves all 15 slots null.
	 */
	public DeckCard[] sideDeck;
	
	//wraps every card as a DeckCard of unknown rarity
	public Deck(Card[] mainCards, Card[] extraCards, Card[] sideCards)
	{
		// These capacities are fixed no matter how many cards are given. A shorter input leaves
		// the tail null; for example, 40 main cards fill indexes 0 to 39 and leave 40 to 59 null.
		// A null input array makes the matching loop throw NullPointerException when it reads
		// length.
		mainDeck = new DeckCard[60];
		extraDeck = new DeckCard[15];
		sideDeck = new DeckCard[15];
		
		// Each card keeps its input index, so positions are preserved and gaps are not compacted.
		// If mainCards holds cards only at 0 and 2, mainDeck[1] stays null.
		for(int i = 0; i < mainCards.length; ++ i)
		{
			Card c = mainCards[i];
			
			// A null entry is skipped rather than wrapped, so the slot keeps the default null of
			// the new array. If Card.getCard returns null for some id, that slot simply stays
			// empty.
			if(c != null)
			{
				// Each non-null entry gets its own new DeckCard. Three copies of one id at indexes
				// 7, 8 and 9 therefore become three distinct wrapper objects, so later changes to
				// one copy's DeckCard do not touch the others.
				mainDeck[i] = new DeckCard(c, EnumRarity.UNKNOWN);
			}
		}
		
		// Same copy rule for the extra section with a capacity of 15. A 16-entry input throws once
		// i reaches 15, while any length from 0 to 15 fits and leaves the unused tail null.
		for(int i = 0; i < extraCards.length; ++ i)
		{
			Card c = extraCards[i];
			
			if(c != null)
			{
				extraDeck[i] = new DeckCard(c, EnumRarity.UNKNOWN);
			}
		}
		
		// Same copy rule for the side section with a capacity of 15. Because every factory here
		// passes a 15-slot array, each factory fills at most indexes 0 to 14.
		for(int i = 0; i < sideCards.length; ++ i)
		{
			Card c = sideCards[i];
			
			if(c != null)
			{
				sideDeck[i] = new DeckCard(c, EnumRarity.UNKNOWN);
			}
		}
	}
	
	/**
	 * Adopts the given arrays as they are. Unlike the Card[] constructor, it does not resize,
	 * wrap, copy or check for null. The resulting sections keep the caller's lengths, and a null
	 * argument becomes a null field.
	 */
	public Deck(DeckCard[] mainDeck, DeckCard[] extraDeck, DeckCard[] sideDeck)
	{
		// This stores the reference, not a copy. Later writes by the caller into the passed array
		// show up in this deck, and writes through the deck show up in the caller's array.
		this.mainDeck = mainDeck;
		this.extraDeck = extraDeck;
		this.sideDeck = sideDeck;
	}
	
	/**
	 * Produces an empty deck with the standard 60, 15 and 15 capacities and every slot null.
	 */
	public Deck()
	{
		// The arrays passed here contain only nulls, so all three copy loops skip every index.
		// What remains is the freshly allocated, all-null DeckCard sections of the Card[]
		// constructor.
		this(new Card[60], new Card[15], new Card[15]);
	}
	
	/**
	 * Returns the live main array. Assigning into it changes this deck directly, with no
	 * validation.
	 */
	public DeckCard[] getMainDeck()
	{
		return this.mainDeck;
	}
	
	/**
	 * Returns the live extra array, with the same sharing as getMainDeck.
	 */
	public DeckCard[] getExtraDeck()
	{
		return this.extraDeck;
	}
	
	/**
	 * Returns the live side array, with the same sharing as getMainDeck.
	 */
	public DeckCard[] getSideDeck()
	{
		return this.sideDeck;
	}
	
	public boolean isViable()
	{
		return true;
	}
	
	/**
	 * Each call runs every listed factory again, which performs a fresh Card.getCard lookup for
	 * every filled slot. It returns eleven new Deck objects, so decks from two separate calls
	 * share no DeckCard arrays or DeckCard wrappers.
	 */
	public static Deck[] getAllDecks()
	{
		// Array positions are fixed by this order. Index 0 to 7 come from factories 1 to 8, index
		// 8 from factory 10, index 9 from factory 12 and index 10 from factory 13. Reordering this
		// list changes which deck each index refers to.
		return new Deck[] {createExampleDeck1(), createExampleDeck2(), createExampleDeck3(), createExampleDeck4(), createExampleDeck5(), createExampleDeck6(), createExampleDeck7(), createExampleDeck8(), createExampleDeck10(), createExampleDeck12(), createExampleDeck13()};
	}
	
	/**
	 * Returns eleven fixed label strings, the same count as the array from getAllDecks, so an
	 * index valid for one is valid for the other. A new array is built on each call, so callers
	 * may modify it freely.
	 */
	public static String[] getAllDeckNames()
	{
		return new String[] {"Zephyr's Gods", "Marlowe's Gravekeeper's", "Quillon's Pendulum Deck", "Marlowe's Blue-Eyes Ult", "Tavish's Traptrix", "Zephyr's Yang Zing", "Brennick's Superheavy Samurai", "Orlaith's Tempest Magician FTK", "Pemberly's Blue-Eyes Chaos Max", "Caskett's Pendulum Magic", "Wrenfield's Dark Magician"};
	}
	
	/**
	 * Fills main indexes 0 to 39, which is 40 cards, leaving 40 to 59 null. It passes empty extra
	 * and side arrays, so those sections end up entirely null.
	 */
	public static Deck createExampleDeck1()
	{
		// This Card array is only scratch input. The constructor reads it and builds its own
		// DeckCard array, so the Deck never keeps a reference to this local.
		Card[] mainDeck = new Card[60];
		
		// Card.getCard is called once per slot with the id as a string. Repeating an id on
		// consecutive indexes, as here at 0 and 1, gives one separate slot and later one separate
		// DeckCard per copy.
		mainDeck[0] = Card.getCard("10000022");
		mainDeck[1] = Card.getCard("10000022");
		mainDeck[2] = Card.getCard("10000002");
		mainDeck[3] = Card.getCard("10000002");
		mainDeck[4] = Card.getCard("10000010");
		
		mainDeck[5] = Card.getCard("10000080");
		mainDeck[6] = Card.getCard("10000080");
		mainDeck[7] = Card.getCard("269012");
		mainDeck[8] = Card.getCard("269012");
		mainDeck[9] = Card.getCard("269012");
		
		mainDeck[10] = Card.getCard("74875003");
		mainDeck[11] = Card.getCard("74875003");
		mainDeck[12] = Card.getCard("74875003");
		mainDeck[13] = Card.getCard("11961740");
		
		mainDeck[14] = Card.getCard("73628505");
		mainDeck[15] = Card.getCard("73628505");
		mainDeck[16] = Card.getCard("48783998");
		mainDeck[17] = Card.getCard("48783998");
		mainDeck[18] = Card.getCard("48783998");
		
		mainDeck[19] = Card.getCard("95956346");
		mainDeck[20] = Card.getCard("95956346");
		mainDeck[21] = Card.getCard("95956346");
		mainDeck[22] = Card.getCard("31305911");
		mainDeck[23] = Card.getCard("72302403");
		mainDeck[24] = Card.getCard("44095762");
		mainDeck[25] = Card.getCard("5318639");
		mainDeck[26] = Card.getCard("5318639");
		
		mainDeck[27] = Card.getCard("77538567");
		mainDeck[28] = Card.getCard("77538567");
		mainDeck[29] = Card.getCard("77538567");
		mainDeck[30] = Card.getCard("51452091");
		mainDeck[31] = Card.getCard("51452091");
		mainDeck[32] = Card.getCard("35848254");
		mainDeck[33] = Card.getCard("35848254");
		mainDeck[34] = Card.getCard("35848254");
		
		mainDeck[35] = Card.getCard("47594192");
		mainDeck[36] = Card.getCard("68535320");
		mainDeck[37] = Card.getCard("68535320");
		mainDeck[38] = Card.getCard("95929069");
		mainDeck[39] = Card.getCard("95929069");
		
		// The two new Card[15] arrays hold only nulls, so the extra and side sections come out
		// with 15 empty slots each.
		return new Deck(mainDeck, new Card[15], new Card[15]);
	}
	
	/**
	 * Fills main indexes 0 to 39 with 40 cards. As in the first factory, extra and side are passed
	 * as empty 15-slot arrays.
	 */
	public static Deck createExampleDeck2()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("25524823");
		mainDeck[1] = Card.getCard("3825890");
		mainDeck[2] = Card.getCard("3825890");
		mainDeck[3] = Card.getCard("58139128");
		mainDeck[4] = Card.getCard("62473983");
		
		mainDeck[5] = Card.getCard("46955770");
		mainDeck[6] = Card.getCard("46955770");
		mainDeck[7] = Card.getCard("22134079");
		mainDeck[8] = Card.getCard("22134079");
		mainDeck[9] = Card.getCard("17393207");
		
		mainDeck[10] = Card.getCard("25262697");
		mainDeck[11] = Card.getCard("25262697");
		mainDeck[12] = Card.getCard("30213599");
		mainDeck[13] = Card.getCard("63695531");
		
		mainDeck[14] = Card.getCard("24317029");
		mainDeck[15] = Card.getCard("24317029");
		mainDeck[16] = Card.getCard("37101832");
		mainDeck[17] = Card.getCard("37101832");
		mainDeck[18] = Card.getCard("3381441");
		mainDeck[19] = Card.getCard("3381441");
		
		mainDeck[20] = Card.getCard("85646474");
		mainDeck[21] = Card.getCard("85646474");
		mainDeck[22] = Card.getCard("50712728");
		mainDeck[23] = Card.getCard("50712728");
		mainDeck[24] = Card.getCard("99523325");
		mainDeck[25] = Card.getCard("99523325");
		mainDeck[26] = Card.getCard("99523325");
		
		mainDeck[27] = Card.getCard("70000776");
		mainDeck[28] = Card.getCard("70000776");
		mainDeck[29] = Card.getCard("86780027");
		mainDeck[30] = Card.getCard("86780027");
		mainDeck[31] = Card.getCard("47355498");
		mainDeck[32] = Card.getCard("47355498");
		mainDeck[33] = Card.getCard("47355498");
		
		mainDeck[34] = Card.getCard("30450531");
		mainDeck[35] = Card.getCard("30450531");
		mainDeck[36] = Card.getCard("30450531");
		mainDeck[37] = Card.getCard("90434657");
		mainDeck[38] = Card.getCard("90434657");
		mainDeck[39] = Card.getCard("93023479");
		
		// Returns a deck whose main section has nulls from index 40 on and whose extra and side
		// sections are all null.
		return new Deck(mainDeck, new Card[15], new Card[15]);
	}
	
	/**
	 * Fills 40 main cards at indexes 0 to 39 and 9 extra cards at indexes 0 to 8. Extra indexes 9
	 * to 14 stay null, and the side section is empty.
	 */
	public static Deck createExampleDeck3()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("69610326");
		mainDeck[1] = Card.getCard("96733134");
		mainDeck[2] = Card.getCard("16178681");
		mainDeck[3] = Card.getCard("16178681");
		mainDeck[4] = Card.getCard("93149655");
		mainDeck[5] = Card.getCard("93149655");
		mainDeck[6] = Card.getCard("21250202");
		mainDeck[7] = Card.getCard("21250202");
		mainDeck[8] = Card.getCard("73511233");
		mainDeck[9] = Card.getCard("73511233");
		mainDeck[10] = Card.getCard("67754901");
		mainDeck[11] = Card.getCard("67754901");
		mainDeck[12] = Card.getCard("88935103");
		mainDeck[13] = Card.getCard("88935103");
		mainDeck[14] = Card.getCard("16617334");
		mainDeck[15] = Card.getCard("23851033");
		mainDeck[16] = Card.getCard("37469904");
		mainDeck[17] = Card.getCard("37469904");
		mainDeck[18] = Card.getCard("59762399");
		mainDeck[19] = Card.getCard("48144509");
		mainDeck[20] = Card.getCard("73628505");
		mainDeck[21] = Card.getCard("73628505");
		mainDeck[22] = Card.getCard("82768499");
		mainDeck[23] = Card.getCard("82768499");
		mainDeck[24] = Card.getCard("82768499");
		mainDeck[25] = Card.getCard("83461421");
		mainDeck[26] = Card.getCard("83461421");
		mainDeck[27] = Card.getCard("96598015");
		mainDeck[28] = Card.getCard("16494704");
		mainDeck[29] = Card.getCard("60434189");
		mainDeck[30] = Card.getCard("60434189");
		mainDeck[31] = Card.getCard("27813661");
		mainDeck[32] = Card.getCard("27813661");
		mainDeck[33] = Card.getCard("77826734");
		mainDeck[34] = Card.getCard("77826734");
		mainDeck[35] = Card.getCard("15582767");
		mainDeck[36] = Card.getCard("42378577");
		mainDeck[37] = Card.getCard("42378577");
		mainDeck[38] = Card.getCard("86157908");
		mainDeck[39] = Card.getCard("86157908");
		
		// The extra array keeps the 15-slot size even though only the first nine slots are set.
		// The constructor copies by index, so the partial fill causes no error.
		Card[] extraDeck = new Card[15];
		
		extraDeck[0] = Card.getCard("41209827");
		extraDeck[1] = Card.getCard("43387895");
		extraDeck[2] = Card.getCard("53262004");
		extraDeck[3] = Card.getCard("70771599");
		extraDeck[4] = Card.getCard("80696379");
		extraDeck[5] = Card.getCard("82044279");
		extraDeck[6] = Card.getCard("16691074");
		extraDeck[7] = Card.getCard("16195942");
		extraDeck[8] = Card.getCard("42160203");
		
		// Only the side section is passed as an empty array here. The filled part of extra becomes
		// DeckCards at indexes 0 to 8.
		return new Deck(mainDeck, extraDeck, new Card[15]);
	}
	
	/**
	 * Fills 44 main cards at indexes 0 to 43 and all 15 extra slots, with an empty side section. A
	 * main list longer than 40 still fits because capacity is 60.
	 */
	public static Deck createExampleDeck4()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("89631139");
		mainDeck[1] = Card.getCard("89631139");
		mainDeck[2] = Card.getCard("89631139");
		mainDeck[3] = Card.getCard("38517737");
		mainDeck[4] = Card.getCard("38517737");
		mainDeck[5] = Card.getCard("38517737");
		
		mainDeck[6] = Card.getCard("45467446");
		mainDeck[7] = Card.getCard("45467446");
		mainDeck[8] = Card.getCard("45467446");
		mainDeck[9] = Card.getCard("37742478");
		mainDeck[10] = Card.getCard("37742478");
		mainDeck[11] = Card.getCard("37742478");
		
		mainDeck[12] = Card.getCard("71039903");
		mainDeck[13] = Card.getCard("71039903");
		mainDeck[14] = Card.getCard("71039903");
		mainDeck[15] = Card.getCard("8240199");
		mainDeck[16] = Card.getCard("8240199");
		mainDeck[17] = Card.getCard("8240199");
		
		mainDeck[18] = Card.getCard("88241506");
		mainDeck[19] = Card.getCard("88241506");
		mainDeck[20] = Card.getCard("55410871");
		mainDeck[21] = Card.getCard("6853254");
		mainDeck[22] = Card.getCard("6853254");
		mainDeck[23] = Card.getCard("6853254");
		
		mainDeck[24] = Card.getCard("12580477");
		mainDeck[25] = Card.getCard("38120068");
		mainDeck[26] = Card.getCard("38120068");
		mainDeck[27] = Card.getCard("41620959");
		mainDeck[28] = Card.getCard("41620959");
		mainDeck[29] = Card.getCard("41620959");
		mainDeck[30] = Card.getCard("48800175");
		mainDeck[31] = Card.getCard("48800175");
		mainDeck[32] = Card.getCard("48800175");
		mainDeck[33] = Card.getCard("71490127");
		mainDeck[34] = Card.getCard("43898403");
		mainDeck[35] = Card.getCard("43898403");
		// This id also appears at index 33. Copies of one id need not sit next to each other,
		// because the constructor keeps every index exactly as written.
		mainDeck[36] = Card.getCard("71490127");
		mainDeck[37] = Card.getCard("21082832");
		mainDeck[38] = Card.getCard("21082832");
		mainDeck[39] = Card.getCard("40838625");
		mainDeck[40] = Card.getCard("40838625");
		mainDeck[41] = Card.getCard("40838625");
		mainDeck[42] = Card.getCard("78474168");
		mainDeck[43] = Card.getCard("78474168");
		
		// Every extra index from 0 to 14 is assigned here, so the extra section ends up with no
		// null gaps unless Card.getCard returns null for some id.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("56532353");
		extraDeck[1] = Card.getCard("56532353");
		extraDeck[2] = Card.getCard("2129638");
		extraDeck[3] = Card.getCard("2129638");
		extraDeck[4] = Card.getCard("40908371");
		extraDeck[5] = Card.getCard("40908371");
		extraDeck[6] = Card.getCard("59822133");
		extraDeck[7] = Card.getCard("59822133");
		extraDeck[8] = Card.getCard("50954680");
		extraDeck[9] = Card.getCard("4779823");
		extraDeck[10] = Card.getCard("18963306");
		extraDeck[11] = Card.getCard("63767246");
		extraDeck[12] = Card.getCard("88177324");
		extraDeck[13] = Card.getCard("64332231");
		extraDeck[14] = Card.getCard("698785");
		
		// Main keeps nulls at indexes 44 to 59, and side is entirely null.
		return new Deck(mainDeck, extraDeck, new Card[15]);
	}

	/**
	 * Fills 40 main cards at indexes 0 to 39 and all 15 extra slots. The side section is left
	 * empty.
	 */
	public static Deck createExampleDeck5()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("55428242");
		
		mainDeck[1] = Card.getCard("45803070");
		mainDeck[2] = Card.getCard("45803070");
		mainDeck[3] = Card.getCard("45803070");
		mainDeck[4] = Card.getCard("91812341");
		mainDeck[5] = Card.getCard("91812341");
		mainDeck[6] = Card.getCard("91812341");
		mainDeck[7] = Card.getCard("82738277");
		mainDeck[8] = Card.getCard("82738277");
		mainDeck[9] = Card.getCard("82738277");
		mainDeck[10] = Card.getCard("25259669");
		mainDeck[11] = Card.getCard("25259669");
		mainDeck[12] = Card.getCard("25259669");
		mainDeck[13] = Card.getCard("28201945");
		mainDeck[14] = Card.getCard("28201945");
		
		mainDeck[15] = Card.getCard("62015408");
		mainDeck[16] = Card.getCard("63845230");
		mainDeck[17] = Card.getCard("63845230");
		mainDeck[18] = Card.getCard("63845230");
		mainDeck[19] = Card.getCard("83764718");
		
		mainDeck[20] = Card.getCard("98645731");
		mainDeck[21] = Card.getCard("98645731");
		mainDeck[22] = Card.getCard("98645731");
		mainDeck[23] = Card.getCard("56747793");
		mainDeck[24] = Card.getCard("83746708");
		mainDeck[25] = Card.getCard("2055403");
		mainDeck[26] = Card.getCard("29401950");
		mainDeck[27] = Card.getCard("29401950");
		mainDeck[28] = Card.getCard("29401950");
		mainDeck[29] = Card.getCard("29616929");
		mainDeck[30] = Card.getCard("29616929");
		mainDeck[31] = Card.getCard("29616929");
		mainDeck[32] = Card.getCard("44095762");
		mainDeck[33] = Card.getCard("44095762");
		mainDeck[34] = Card.getCard("44095762");
		mainDeck[35] = Card.getCard("69599136");
		mainDeck[36] = Card.getCard("69599136");
		mainDeck[37] = Card.getCard("69599136");
		mainDeck[38] = Card.getCard("99590524");
		mainDeck[39] = Card.getCard("97077563");
		
		// All 15 extra indexes are set, with several ids repeated three times, such as the entries
		// at indexes 0 to 2 and 3 to 5.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("6511113");
		extraDeck[1] = Card.getCard("6511113");
		extraDeck[2] = Card.getCard("6511113");
		extraDeck[3] = Card.getCard("80796456");
		extraDeck[4] = Card.getCard("80796456");
		extraDeck[5] = Card.getCard("80796456");
		extraDeck[6] = Card.getCard("62541668");
		extraDeck[7] = Card.getCard("62541668");
		extraDeck[8] = Card.getCard("11901678");
		extraDeck[9] = Card.getCard("11901678");
		extraDeck[10] = Card.getCard("11901678");
		extraDeck[11] = Card.getCard("56532353");
		extraDeck[12] = Card.getCard("2129638");
		extraDeck[13] = Card.getCard("41721210");
		extraDeck[14] = Card.getCard("41721210");
		
		// The resulting deck has 40 filled main slots, 15 filled extra slots and an all-null side
		// section.
		return new Deck(mainDeck, extraDeck, new Card[15]);
	}
	
	/**
	 * Fills 41 main cards at indexes 0 to 40 and 14 extra cards at indexes 0 to 13. Extra index 14
	 * and the whole side section stay null.
	 */
	public static Deck createExampleDeck6()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("30106950");
		mainDeck[1] = Card.getCard("30106950");
		mainDeck[2] = Card.getCard("30106950");
		mainDeck[3] = Card.getCard("66500065");
		mainDeck[4] = Card.getCard("66500065");
		mainDeck[5] = Card.getCard("66500065");
		mainDeck[6] = Card.getCard("2095764");
		mainDeck[7] = Card.getCard("2095764");
		mainDeck[8] = Card.getCard("2095764");
		mainDeck[9] = Card.getCard("35089369");
		mainDeck[10] = Card.getCard("35089369");
		mainDeck[11] = Card.getCard("35089369");
		mainDeck[12] = Card.getCard("61488417");
		mainDeck[13] = Card.getCard("61488417");
		mainDeck[14] = Card.getCard("61488417");
		mainDeck[15] = Card.getCard("25935625");
		mainDeck[16] = Card.getCard("25935625");
		mainDeck[17] = Card.getCard("17183908");
		mainDeck[18] = Card.getCard("17183908");
		mainDeck[19] = Card.getCard("17183908");
		mainDeck[20] = Card.getCard("43577607");
		mainDeck[21] = Card.getCard("43577607");
		mainDeck[22] = Card.getCard("43577607");
		mainDeck[23] = Card.getCard("67249508");
		mainDeck[24] = Card.getCard("67249508");
		mainDeck[25] = Card.getCard("67249508");
		mainDeck[26] = Card.getCard("30398342");
		mainDeck[27] = Card.getCard("30398342");
		mainDeck[28] = Card.getCard("30398342");
		mainDeck[29] = Card.getCard("57831349");
		mainDeck[30] = Card.getCard("57831349");
		mainDeck[31] = Card.getCard("57831349");
		mainDeck[32] = Card.getCard("43912676");
		mainDeck[33] = Card.getCard("53129443");
		mainDeck[34] = Card.getCard("5318639");
		mainDeck[35] = Card.getCard("5318639");
		mainDeck[36] = Card.getCard("44095762");
		mainDeck[37] = Card.getCard("44095762");
		mainDeck[38] = Card.getCard("82732705");
		mainDeck[39] = Card.getCard("94192409");
		mainDeck[40] = Card.getCard("85742772");
		
		// Only indexes 0 to 13 are assigned, so extraDeck[14] remains null and the constructor
		// leaves that DeckCard slot empty.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("19048328");
		extraDeck[1] = Card.getCard("83755611");
		extraDeck[2] = Card.getCard("83755611");
		extraDeck[3] = Card.getCard("43202238");
		extraDeck[4] = Card.getCard("43202238");
		extraDeck[5] = Card.getCard("34408491");
		extraDeck[6] = Card.getCard("8763963");
		extraDeck[7] = Card.getCard("29552709");
		extraDeck[8] = Card.getCard("37910722");
		extraDeck[9] = Card.getCard("44508094");
		extraDeck[10] = Card.getCard("79606837");
		extraDeck[11] = Card.getCard("79606837");
		extraDeck[12] = Card.getCard("41517789");
		extraDeck[13] = Card.getCard("41517789");
		
		return new Deck(mainDeck, extraDeck, new Card[15]);
	}
	
	/**
	 * Fills all three sections: 40 main cards at 0 to 39, and all 15 extra and all 15 side slots.
	 * It is one of the few factories with a non-empty side section.
	 */
	public static Deck createExampleDeck7()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("63941210");
		mainDeck[1] = Card.getCard("14756848");
		mainDeck[2] = Card.getCard("55063751");
		mainDeck[3] = Card.getCard("3117804");
		mainDeck[4] = Card.getCard("3117804");
		mainDeck[5] = Card.getCard("41141943");
		
		mainDeck[6] = Card.getCard("90361010");
		mainDeck[7] = Card.getCard("90361010");
		mainDeck[8] = Card.getCard("90361010");
		mainDeck[9] = Card.getCard("89091772");
		mainDeck[10] = Card.getCard("89091772");
		mainDeck[11] = Card.getCard("89091772");
		mainDeck[12] = Card.getCard("78391364");
		mainDeck[13] = Card.getCard("78391364");
		mainDeck[14] = Card.getCard("78391364");
		mainDeck[15] = Card.getCard("64034255");
		mainDeck[16] = Card.getCard("27978707");
		mainDeck[17] = Card.getCard("27978707");
		mainDeck[18] = Card.getCard("15495787");
		mainDeck[19] = Card.getCard("62017867");
		mainDeck[20] = Card.getCard("14558127");
		mainDeck[21] = Card.getCard("14558127");
		mainDeck[22] = Card.getCard("59438930");
		mainDeck[23] = Card.getCard("59438930");
		mainDeck[24] = Card.getCard("71386411");
		mainDeck[25] = Card.getCard("4786063");
		mainDeck[26] = Card.getCard("4786063");
		mainDeck[27] = Card.getCard("64373401");
		mainDeck[28] = Card.getCard("64373401");
		mainDeck[29] = Card.getCard("64373401");
		mainDeck[30] = Card.getCard("9402966");
		mainDeck[31] = Card.getCard("87535691");
		mainDeck[32] = Card.getCard("35800511");
		mainDeck[33] = Card.getCard("14624296");
		mainDeck[34] = Card.getCard("44891812");
		mainDeck[35] = Card.getCard("95500396");
		mainDeck[36] = Card.getCard("95500396");
		mainDeck[37] = Card.getCard("17988746");
		mainDeck[38] = Card.getCard("97017120");
		mainDeck[39] = Card.getCard("97017120");
		
		// Every extra index from 0 to 14 is set, so this section has no gaps.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("17775525");
		extraDeck[1] = Card.getCard("17775525");
		extraDeck[2] = Card.getCard("494922");
		extraDeck[3] = Card.getCard("85528209");
		extraDeck[4] = Card.getCard("76471944");
		extraDeck[5] = Card.getCard("40509732");
		extraDeck[6] = Card.getCard("50065971");
		extraDeck[7] = Card.getCard("50065971");
		extraDeck[8] = Card.getCard("36953371");
		extraDeck[9] = Card.getCard("36953371");
		extraDeck[10] = Card.getCard("28912357");
		extraDeck[11] = Card.getCard("49121795");
		extraDeck[12] = Card.getCard("1861629");
		extraDeck[13] = Card.getCard("3987233");
		extraDeck[14] = Card.getCard("3987233");
		
		// The side section is copied independently of main. An id present in both, such as the one
		// at main index 0 and side index 0, becomes two separate DeckCards in different sections.
		Card[] sideDeck = new Card[15];
		sideDeck[0] = Card.getCard("63941210");
		sideDeck[1] = Card.getCard("55063751");
		sideDeck[2] = Card.getCard("97940434");
		sideDeck[3] = Card.getCard("97940434");
		sideDeck[4] = Card.getCard("13974207");
		sideDeck[5] = Card.getCard("13974207");
		sideDeck[6] = Card.getCard("13974207");
		sideDeck[7] = Card.getCard("41628550");
		sideDeck[8] = Card.getCard("3064425");
		sideDeck[9] = Card.getCard("14558127");
		sideDeck[10] = Card.getCard("59438930");
		sideDeck[11] = Card.getCard("7864030");
		sideDeck[12] = Card.getCard("20450925");
		sideDeck[13] = Card.getCard("20450925");
		sideDeck[14] = Card.getCard("36953371");
		
		// All three locally filled arrays go to the Card[] constructor. Each is wrapped at its own
		// 60 or 15 capacity, leaving main indexes 40 to 59 null.
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Fills 40 main cards at indexes 0 to 39 and all 15 extra slots. Side is passed as an empty
	 * array.
	 */
	public static Deck createExampleDeck8()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("70791313");
		mainDeck[1] = Card.getCard("6061630");
		mainDeck[2] = Card.getCard("6061630");
		mainDeck[3] = Card.getCard("6061630");
		mainDeck[4] = Card.getCard("14785765");
		mainDeck[5] = Card.getCard("67441435");
		mainDeck[6] = Card.getCard("33420078");
		mainDeck[7] = Card.getCard("35261759");
		mainDeck[8] = Card.getCard("79571449");
		mainDeck[9] = Card.getCard("79571449");
		mainDeck[10] = Card.getCard("79571449");
		mainDeck[11] = Card.getCard("55144522");
		mainDeck[12] = Card.getCard("55144522");
		mainDeck[13] = Card.getCard("55144522");
		mainDeck[14] = Card.getCard("70828912");
		mainDeck[15] = Card.getCard("57953380");
		mainDeck[16] = Card.getCard("57953380");
		mainDeck[17] = Card.getCard("73628505");
		mainDeck[18] = Card.getCard("73628505");
		mainDeck[19] = Card.getCard("73628505");
		mainDeck[20] = Card.getCard("81439173");
		mainDeck[21] = Card.getCard("81439173");
		mainDeck[22] = Card.getCard("81439173");
		mainDeck[23] = Card.getCard("67616300");
		mainDeck[24] = Card.getCard("67616300");
		mainDeck[25] = Card.getCard("67616300");
		mainDeck[26] = Card.getCard("77584012");
		mainDeck[27] = Card.getCard("77584012");
		mainDeck[28] = Card.getCard("77584012");
		mainDeck[29] = Card.getCard("93946239");
		mainDeck[30] = Card.getCard("93946239");
		mainDeck[31] = Card.getCard("93946239");
		mainDeck[32] = Card.getCard("70368879");
		mainDeck[33] = Card.getCard("70368879");
		mainDeck[34] = Card.getCard("70368879");
		mainDeck[35] = Card.getCard("1845204");
		mainDeck[36] = Card.getCard("58577036");
		mainDeck[37] = Card.getCard("58577036");
		mainDeck[38] = Card.getCard("74117290");
		mainDeck[39] = Card.getCard("74117290");
		
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("63101919");
		extraDeck[1] = Card.getCard("63101919");
		extraDeck[2] = Card.getCard("63101919");
		extraDeck[3] = Card.getCard("41544074");
		extraDeck[4] = Card.getCard("41544074");
		extraDeck[5] = Card.getCard("41544074");
		extraDeck[6] = Card.getCard("56907389");
		extraDeck[7] = Card.getCard("56907389");
		extraDeck[8] = Card.getCard("90590303");
		extraDeck[9] = Card.getCard("48739166");
		extraDeck[10] = Card.getCard("82633039");
		extraDeck[11] = Card.getCard("84013237");
		extraDeck[12] = Card.getCard("86532744");
		extraDeck[13] = Card.getCard("56832966");
		extraDeck[14] = Card.getCard("12014404");
		// Side is a fresh all-null array, so this deck has no side cards.
		return new Deck(mainDeck, extraDeck, new Card[15]);
	}
	
	/**
	 * Fills 41 main cards at indexes 0 to 40, all 15 extra slots and all 15 side slots.
	 */
	public static Deck createExampleDeck9()
	{
		Card[] mainDeck = new Card[60];
		
		mainDeck[0] = Card.getCard("98414735");
		mainDeck[1] = Card.getCard("38761908");
		mainDeck[2] = Card.getCard("38761908");
		mainDeck[3] = Card.getCard("2376209");
		mainDeck[4] = Card.getCard("2376209");
		mainDeck[5] = Card.getCard("61420130");
		mainDeck[6] = Card.getCard("61420130");
		mainDeck[7] = Card.getCard("1154611");
		mainDeck[8] = Card.getCard("64765016");
		mainDeck[9] = Card.getCard("64765016");
		mainDeck[10] = Card.getCard("35035481");
		mainDeck[11] = Card.getCard("35035481");
		mainDeck[12] = Card.getCard("35035481");
		mainDeck[13] = Card.getCard("24903843");
		mainDeck[14] = Card.getCard("24903843");
		mainDeck[15] = Card.getCard("15693423");
		mainDeck[16] = Card.getCard("15693423");
		mainDeck[17] = Card.getCard("37576645");
		mainDeck[18] = Card.getCard("37576645");
		mainDeck[19] = Card.getCard("37576645");
		mainDeck[20] = Card.getCard("69452756");
		mainDeck[21] = Card.getCard("58921041");
		mainDeck[22] = Card.getCard("58921041");
		mainDeck[23] = Card.getCard("46239604");
		mainDeck[24] = Card.getCard("46239604");
		mainDeck[25] = Card.getCard("46239604");
		mainDeck[26] = Card.getCard("1357146");
		mainDeck[27] = Card.getCard("1357146");
		mainDeck[28] = Card.getCard("9126351");
		mainDeck[29] = Card.getCard("9126351");
		mainDeck[30] = Card.getCard("9126351");
		mainDeck[31] = Card.getCard("59438930");
		mainDeck[32] = Card.getCard("59438930");
		mainDeck[33] = Card.getCard("70368879");
		mainDeck[34] = Card.getCard("70368879");
		mainDeck[35] = Card.getCard("83764718");
		mainDeck[36] = Card.getCard("73915051");
		mainDeck[37] = Card.getCard("73915051");
		mainDeck[38] = Card.getCard("73915051");
	
		// Main positions 39 and 40 follow directly after 38, so the main section stays contiguous
		// from 0 to 40 despite the visual break.
		mainDeck[39] = Card.getCard("58921041");
		mainDeck[40] = Card.getCard("58921041");
		
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("37649320");
		extraDeck[1] = Card.getCard("37649320");
		extraDeck[2] = Card.getCard("61307542");
		extraDeck[3] = Card.getCard("61307542");
		extraDeck[4] = Card.getCard("98978921");
		extraDeck[5] = Card.getCard("98978921");
		extraDeck[6] = Card.getCard("31833038");
		extraDeck[7] = Card.getCard("31833038");
		extraDeck[8] = Card.getCard("65170459");
		extraDeck[9] = Card.getCard("65170459");
		extraDeck[10] = Card.getCard("22862454");
		extraDeck[11] = Card.getCard("22862454");
		extraDeck[12] = Card.getCard("90809975");
		extraDeck[13] = Card.getCard("90809975");
		extraDeck[14] = Card.getCard("90809975");
		
		// All 15 side indexes are filled, so this deck's side section has no null slots.
		Card[] sideDeck = new Card[15];
		sideDeck[0] = Card.getCard("15800838");
		sideDeck[1] = Card.getCard("15800838");
		sideDeck[2] = Card.getCard("94145021");
		sideDeck[3] = Card.getCard("94145021");
		sideDeck[4] = Card.getCard("94145021");
		sideDeck[5] = Card.getCard("12580477");
		sideDeck[6] = Card.getCard("12580477");
		sideDeck[7] = Card.getCard("53129443");
		sideDeck[8] = Card.getCard("83326048");
		sideDeck[9] = Card.getCard("83326048");
		sideDeck[10] = Card.getCard("83326048");
		sideDeck[11] = Card.getCard("43898403");
		sideDeck[12] = Card.getCard("43898403");
		sideDeck[13] = Card.getCard("34267821");
		sideDeck[14] = Card.getCard("34267821");
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Fills 40 main cards at indexes 0 to 39 and all 15 extra slots. The side array is declared as
	 * a local but never filled.
	 */
	public static Deck createExampleDeck10()
	{
		Card[] mainDeck = new Card[60];
		mainDeck[0] = Card.getCard("22804410");
		mainDeck[1] = Card.getCard("89631139");
		mainDeck[2] = Card.getCard("89631139");
		mainDeck[3] = Card.getCard("89631139");
		mainDeck[4] = Card.getCard("38517737");
		mainDeck[5] = Card.getCard("38517737");
		mainDeck[6] = Card.getCard("38517737");
		mainDeck[7] = Card.getCard("55410871");
		mainDeck[8] = Card.getCard("55410871");
		mainDeck[9] = Card.getCard("45467446");
		mainDeck[10] = Card.getCard("45467446");
		mainDeck[11] = Card.getCard("46659709");
		mainDeck[12] = Card.getCard("46659709");
		mainDeck[13] = Card.getCard("46659709");
		mainDeck[14] = Card.getCard("95492061");
		mainDeck[15] = Card.getCard("95492061");
		mainDeck[16] = Card.getCard("95492061");
		mainDeck[17] = Card.getCard("71039903");
		mainDeck[18] = Card.getCard("71039903");
		mainDeck[19] = Card.getCard("79814787");
		
		mainDeck[20] = Card.getCard("8240199");
		mainDeck[21] = Card.getCard("8240199");
		mainDeck[22] = Card.getCard("8240199");
		mainDeck[23] = Card.getCard("48800175");
		mainDeck[24] = Card.getCard("48800175");
		mainDeck[25] = Card.getCard("48800175");
		
		mainDeck[26] = Card.getCard("6853254");
		mainDeck[27] = Card.getCard("6853254");
		mainDeck[28] = Card.getCard("6853254");
		
		mainDeck[29] = Card.getCard("38120068");
		mainDeck[30] = Card.getCard("38120068");
		
		mainDeck[31] = Card.getCard("43898403");
		mainDeck[32] = Card.getCard("43898403");
		
		mainDeck[33] = Card.getCard("46052429");
		mainDeck[34] = Card.getCard("46052429");
		mainDeck[35] = Card.getCard("21082832");
		
		mainDeck[36] = Card.getCard("12580477");
		
		mainDeck[37] = Card.getCard("83764718");
		mainDeck[38] = Card.getCard("40605147");
		mainDeck[39] = Card.getCard("40605147");
		
		Card[] extraDeck = new Card[15];
		
		extraDeck[0] = Card.getCard("4779823");
		extraDeck[1] = Card.getCard("59822133");
		extraDeck[2] = Card.getCard("40908371");
		extraDeck[3] = Card.getCard("56532353");
		extraDeck[4] = Card.getCard("56532353");
		extraDeck[5] = Card.getCard("2129638");
		extraDeck[6] = Card.getCard("1546123");
		extraDeck[7] = Card.getCard("58069384");
		extraDeck[8] = Card.getCard("10443957");
		extraDeck[9] = Card.getCard("18963306");
		extraDeck[10] = Card.getCard("88177324");
		extraDeck[11] = Card.getCard("39030163");
		extraDeck[12] = Card.getCard("58820923");
		extraDeck[13] = Card.getCard("50954680");
		extraDeck[14] = Card.getCard("31833038");
		// This array stays all null, so the side section is empty, the same result as passing new
		// Card[15] inline.
		Card[] sideDeck = new Card[15];
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Fills 47 main cards at indexes 0 to 46 and all 15 extra slots, with an empty side section.
	 * Main indexes 47 to 59 stay null.
	 */
	public static Deck createExampleDeck11()
	{
		Card[] mainDeck = new Card[60];
		mainDeck[0] = Card.getCard("78033100");
		mainDeck[1] = Card.getCard("78033100");
		mainDeck[2] = Card.getCard("31516413");
		mainDeck[3] = Card.getCard("31516413");
		mainDeck[4] = Card.getCard("31516413");
		mainDeck[5] = Card.getCard("3300267");
		mainDeck[6] = Card.getCard("3300267");
		mainDeck[7] = Card.getCard("3300267");
		mainDeck[8] = Card.getCard("77901552");
		mainDeck[9] = Card.getCard("77901552");
		mainDeck[10] = Card.getCard("77901552");
		mainDeck[11] = Card.getCard("4022819");
		mainDeck[12] = Card.getCard("4022819");
		mainDeck[13] = Card.getCard("4022819");
		mainDeck[14] = Card.getCard("13140300");
		mainDeck[15] = Card.getCard("13140300");
		mainDeck[16] = Card.getCard("88264978");
		mainDeck[17] = Card.getCard("88264978");
		mainDeck[18] = Card.getCard("87151205");
		mainDeck[19] = Card.getCard("62514770");
		mainDeck[20] = Card.getCard("11066358");
		mainDeck[21] = Card.getCard("28279543");
		mainDeck[22] = Card.getCard("25377819");
		mainDeck[23] = Card.getCard("25377819");
		mainDeck[24] = Card.getCard("25377819");
		mainDeck[25] = Card.getCard("55144522");
		mainDeck[26] = Card.getCard("55144522");
		mainDeck[27] = Card.getCard("55144522");
		mainDeck[28] = Card.getCard("62265044");
		mainDeck[29] = Card.getCard("62265044");
		mainDeck[30] = Card.getCard("62265044");
		mainDeck[31] = Card.getCard("5560911");
		mainDeck[32] = Card.getCard("73915051");
		mainDeck[33] = Card.getCard("73915051");
		mainDeck[34] = Card.getCard("73915051");
		mainDeck[35] = Card.getCard("19159413");
		mainDeck[36] = Card.getCard("19159413");
		mainDeck[37] = Card.getCard("51365514");
		mainDeck[38] = Card.getCard("51365514");
		mainDeck[39] = Card.getCard("51365514");
		mainDeck[40] = Card.getCard("26285788");
		mainDeck[41] = Card.getCard("26285788");
		mainDeck[42] = Card.getCard("26285788");
		mainDeck[43] = Card.getCard("26708437");
		mainDeck[44] = Card.getCard("26708437");
		mainDeck[45] = Card.getCard("83764718");
		mainDeck[46] = Card.getCard("83764718");
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("27337596");
		extraDeck[1] = Card.getCard("27337596");
		extraDeck[2] = Card.getCard("63767246");
		extraDeck[3] = Card.getCard("98978921");
		extraDeck[4] = Card.getCard("98978921");
		extraDeck[5] = Card.getCard("22862454");
		extraDeck[6] = Card.getCard("73580741");
		extraDeck[7] = Card.getCard("31833038");
		extraDeck[8] = Card.getCard("80666118");
		extraDeck[9] = Card.getCard("82044279");
		extraDeck[10] = Card.getCard("44508094");
		extraDeck[11] = Card.getCard("18963306");
		extraDeck[12] = Card.getCard("29669359");
		extraDeck[13] = Card.getCard("39030163");
		extraDeck[14] = Card.getCard("2530830");
		// This side array is never assigned, so the constructor skips all 15 of its slots.
		Card[] sideDeck = new Card[15];
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Fills 45 main cards at indexes 0 to 44 and 3 extra cards at indexes 0 to 2. Extra indexes 3
	 * to 14 and the whole side section stay null.
	 */
	public static Deck createExampleDeck12()
	{
		Card[] mainDeck = new Card[60];
		mainDeck[0] = Card.getCard("77826734");
		mainDeck[1] = Card.getCard("77826734");
		mainDeck[2] = Card.getCard("77826734");
		mainDeck[3] = Card.getCard("44095762");
		mainDeck[4] = Card.getCard("44095762");
		mainDeck[5] = Card.getCard("44095762");
		mainDeck[6] = Card.getCard("74850403");
		mainDeck[7] = Card.getCard("74850403");
		mainDeck[8] = Card.getCard("91584698");
		mainDeck[9] = Card.getCard("53208660");
		mainDeck[10] = Card.getCard("94415058");
		mainDeck[11] = Card.getCard("83746708");
		mainDeck[12] = Card.getCard("20409757");
		mainDeck[13] = Card.getCard("79816536");
		mainDeck[14] = Card.getCard("73628505");
		mainDeck[15] = Card.getCard("36750412");
		mainDeck[16] = Card.getCard("40894584");
		mainDeck[17] = Card.getCard("90508760");
		mainDeck[18] = Card.getCard("14920218");
		mainDeck[19] = Card.getCard("53582587");
		mainDeck[20] = Card.getCard("16178681");
		mainDeck[21] = Card.getCard("24094653");
		mainDeck[22] = Card.getCard("96864811");
		mainDeck[23] = Card.getCard("73915051");
		mainDeck[24] = Card.getCard("51632798");
		mainDeck[25] = Card.getCard("75500286");
		mainDeck[26] = Card.getCard("27813661");
		mainDeck[27] = Card.getCard("97940434");
		mainDeck[28] = Card.getCard("29616929");
		mainDeck[29] = Card.getCard("22624373");
		mainDeck[30] = Card.getCard("58695102");
		mainDeck[31] = Card.getCard("44364077");
		mainDeck[32] = Card.getCard("26270847");
		mainDeck[33] = Card.getCard("51531505");
		mainDeck[34] = Card.getCard("45725480");
		mainDeck[35] = Card.getCard("83764718");
		mainDeck[36] = Card.getCard("88935103");
		mainDeck[37] = Card.getCard("62953041");
		mainDeck[38] = Card.getCard("60666820");
		mainDeck[39] = Card.getCard("25259669");
		mainDeck[40] = Card.getCard("72714461");
		mainDeck[41] = Card.getCard("15146890");
		mainDeck[42] = Card.getCard("97077563");
		mainDeck[43] = Card.getCard("97396380");
		mainDeck[44] = Card.getCard("89189982");
		
		// Only the first three extra slots are set. The remaining twelve stay null after wrapping
		// because the constructor skips nulls.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("16691074");
		extraDeck[1] = Card.getCard("80696379");
		extraDeck[2] = Card.getCard("1516510");
		Card[] sideDeck = new Card[15];
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Fills 40 main cards at indexes 0 to 39, plus all 15 extra slots and all 15 side slots. It is
	 * one of the two factories in getAllDecks that supply side cards.
	 */
	public static Deck createExampleDeck13()
	{
		Card[] mainDeck = new Card[60];
		mainDeck[0] = Card.getCard("46986414");
		mainDeck[1] = Card.getCard("46986414");
		mainDeck[2] = Card.getCard("46986414");
		mainDeck[3] = Card.getCard("35191415");
		mainDeck[4] = Card.getCard("35191415");
		mainDeck[5] = Card.getCard("30603688");
		mainDeck[6] = Card.getCard("30603688");
		mainDeck[7] = Card.getCard("30603688");
		mainDeck[8] = Card.getCard("7084129");
		mainDeck[9] = Card.getCard("7084129");
		mainDeck[10] = Card.getCard("7084129");
		mainDeck[11] = Card.getCard("14558127");
		mainDeck[12] = Card.getCard("14558127");
		mainDeck[13] = Card.getCard("14824019");
		mainDeck[14] = Card.getCard("1784686");
		mainDeck[15] = Card.getCard("1784686");
		mainDeck[16] = Card.getCard("2314238");
		mainDeck[17] = Card.getCard("23314220");
		mainDeck[18] = Card.getCard("23314220");
		mainDeck[19] = Card.getCard("89739383");
		mainDeck[20] = Card.getCard("89739383");
		mainDeck[21] = Card.getCard("41735184");
		mainDeck[22] = Card.getCard("73616671");
		mainDeck[23] = Card.getCard("73915051");
		mainDeck[24] = Card.getCard("73915051");
		mainDeck[25] = Card.getCard("73915051");
		mainDeck[26] = Card.getCard("47222536");
		mainDeck[27] = Card.getCard("47222536");
		mainDeck[28] = Card.getCard("47222536");
		mainDeck[29] = Card.getCard("68462976");
		mainDeck[30] = Card.getCard("68462976");
		mainDeck[31] = Card.getCard("7922915");
		mainDeck[32] = Card.getCard("7922915");
		mainDeck[33] = Card.getCard("7922915");
		mainDeck[34] = Card.getCard("89208725");
		mainDeck[35] = Card.getCard("89208725");
		mainDeck[36] = Card.getCard("48680970");
		mainDeck[37] = Card.getCard("48680970");
		mainDeck[38] = Card.getCard("48680970");
		mainDeck[39] = Card.getCard("82732705");
		// All 15 extra indexes are set, so the extra section is complete.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("41721210");
		extraDeck[1] = Card.getCard("96471335");
		extraDeck[2] = Card.getCard("80117527");
		extraDeck[3] = Card.getCard("44405066");
		extraDeck[4] = Card.getCard("10389142");
		extraDeck[5] = Card.getCard("75452921");
		extraDeck[6] = Card.getCard("22862454");
		extraDeck[7] = Card.getCard("2857636");
		extraDeck[8] = Card.getCard("22423493");
		extraDeck[9] = Card.getCard("98978921");
		extraDeck[10] = Card.getCard("5043010");
		extraDeck[11] = Card.getCard("31833038");
		extraDeck[12] = Card.getCard("74997493");
		extraDeck[13] = Card.getCard("38342335");
		extraDeck[14] = Card.getCard("41999284");
		// All 15 side indexes are set. Some ids also appear in this deck's main section, such as
		// the one at main indexes 11 and 12 and side index 0, and each section gets its own
		// DeckCards.
		Card[] sideDeck = new Card[15];
		sideDeck[0] = Card.getCard("14558127");
		sideDeck[1] = Card.getCard("94145021");
		sideDeck[2] = Card.getCard("94145021");
		sideDeck[3] = Card.getCard("15693423");
		sideDeck[4] = Card.getCard("15693423");
		sideDeck[5] = Card.getCard("15693423");
		sideDeck[6] = Card.getCard("10000080");
		sideDeck[7] = Card.getCard("10000080");
		sideDeck[8] = Card.getCard("1372887");
		sideDeck[9] = Card.getCard("1372887");
		sideDeck[10] = Card.getCard("58921041");
		sideDeck[11] = Card.getCard("58921041");
		sideDeck[12] = Card.getCard("58921041");
		sideDeck[13] = Card.getCard("15800838");
		sideDeck[14] = Card.getCard("15800838");
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
	
	/**
	 * Assigns every slot of all three sections: main 0 to 59, extra 0 to 14 and side 0 to 14, for
	 * 90 Card.getCard calls in total. It covers exactly the largest index range the Card[]
	 * constructor accepts without throwing.
	 */
	public static Deck template()
	{
		Card[] mainDeck = new Card[60];
		// Every slot in this method uses the same literal, so each of the 90 slots receives
		// whatever Card.getCard yields for that one string. A null result leaves every slot empty
		// after wrapping.
		mainDeck[0] = Card.getCard("0000");
		mainDeck[1] = Card.getCard("0000");
		mainDeck[2] = Card.getCard("0000");
		mainDeck[3] = Card.getCard("0000");
		mainDeck[4] = Card.getCard("0000");
		mainDeck[5] = Card.getCard("0000");
		mainDeck[6] = Card.getCard("0000");
		mainDeck[7] = Card.getCard("0000");
		mainDeck[8] = Card.getCard("0000");
		mainDeck[9] = Card.getCard("0000");
		mainDeck[10] = Card.getCard("0000");
		mainDeck[11] = Card.getCard("0000");
		mainDeck[12] = Card.getCard("0000");
		mainDeck[13] = Card.getCard("0000");
		mainDeck[14] = Card.getCard("0000");
		mainDeck[15] = Card.getCard("0000");
		mainDeck[16] = Card.getCard("0000");
		mainDeck[17] = Card.getCard("0000");
		mainDeck[18] = Card.getCard("0000");
		mainDeck[19] = Card.getCard("0000");
		mainDeck[20] = Card.getCard("0000");
		mainDeck[21] = Card.getCard("0000");
		mainDeck[22] = Card.getCard("0000");
		mainDeck[23] = Card.getCard("0000");
		mainDeck[24] = Card.getCard("0000");
		mainDeck[25] = Card.getCard("0000");
		mainDeck[26] = Card.getCard("0000");
		mainDeck[27] = Card.getCard("0000");
		mainDeck[28] = Card.getCard("0000");
		mainDeck[29] = Card.getCard("0000");
		mainDeck[30] = Card.getCard("0000");
		mainDeck[31] = Card.getCard("0000");
		mainDeck[32] = Card.getCard("0000");
		mainDeck[33] = Card.getCard("0000");
		mainDeck[34] = Card.getCard("0000");
		mainDeck[35] = Card.getCard("0000");
		mainDeck[36] = Card.getCard("0000");
		mainDeck[37] = Card.getCard("0000");
		mainDeck[38] = Card.getCard("0000");
		mainDeck[39] = Card.getCard("0000");
		mainDeck[40] = Card.getCard("0000");
		mainDeck[41] = Card.getCard("0000");
		mainDeck[42] = Card.getCard("0000");
		mainDeck[43] = Card.getCard("0000");
		mainDeck[44] = Card.getCard("0000");
		mainDeck[45] = Card.getCard("0000");
		mainDeck[46] = Card.getCard("0000");
		mainDeck[47] = Card.getCard("0000");
		mainDeck[48] = Card.getCard("0000");
		mainDeck[49] = Card.getCard("0000");
		mainDeck[50] = Card.getCard("0000");
		mainDeck[51] = Card.getCard("0000");
		mainDeck[52] = Card.getCard("0000");
		mainDeck[53] = Card.getCard("0000");
		mainDeck[54] = Card.getCard("0000");
		mainDeck[55] = Card.getCard("0000");
		mainDeck[56] = Card.getCard("0000");
		mainDeck[57] = Card.getCard("0000");
		mainDeck[58] = Card.getCard("0000");
		mainDeck[59] = Card.getCard("0000");
		
		// The extra array is filled up to its last index, 14, which matches the constructor's
		// extra capacity exactly.
		Card[] extraDeck = new Card[15];
		extraDeck[0] = Card.getCard("0000");
		extraDeck[1] = Card.getCard("0000");
		extraDeck[2] = Card.getCard("0000");
		extraDeck[3] = Card.getCard("0000");
		extraDeck[4] = Card.getCard("0000");
		extraDeck[5] = Card.getCard("0000");
		extraDeck[6] = Card.getCard("0000");
		extraDeck[7] = Card.getCard("0000");
		extraDeck[8] = Card.getCard("0000");
		extraDeck[9] = Card.getCard("0000");
		extraDeck[10] = Card.getCard("0000");
		extraDeck[11] = Card.getCard("0000");
		extraDeck[12] = Card.getCard("0000");
		extraDeck[13] = Card.getCard("0000");
		extraDeck[14] = Card.getCard("0000");
		
		// The side array is likewise filled up to index 14, the largest the side loop can store.
		Card[] sideDeck = new Card[15];
		sideDeck[0] = Card.getCard("0000");
		sideDeck[1] = Card.getCard("0000");
		sideDeck[2] = Card.getCard("0000");
		sideDeck[3] = Card.getCard("0000");
		sideDeck[4] = Card.getCard("0000");
		sideDeck[5] = Card.getCard("0000");
		sideDeck[6] = Card.getCard("0000");
		sideDeck[7] = Card.getCard("0000");
		sideDeck[8] = Card.getCard("0000");
		sideDeck[9] = Card.getCard("0000");
		sideDeck[10] = Card.getCard("0000");
		sideDeck[11] = Card.getCard("0000");
		sideDeck[12] = Card.getCard("0000");
		sideDeck[13] = Card.getCard("0000");
		sideDeck[14] = Card.getCard("0000");
		
		// Passes all three fully assigned arrays through the same wrapping constructor used by the
		// example factories.
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
}
