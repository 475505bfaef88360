package de.brineza.dueling.card;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.client.ProxyClient;
import de.brineza.dueling.client.gui.GuiDeck;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.Level;

/**
 * A loaded card, its lookup registries, and the lazy loading flags that drive text and image
 * requests through the proxy.
 */
public class Card
{
    /*
     * A list of all loaded cards in json file
     */
    public static volatile List<Card> cardsList = new ArrayList<Card>();

    /*
     * A list of all created tokens
     */
    public static List<CardToken> tokensList = new ArrayList<CardToken>();

    /*
     * A String displayed while a card is still loading
     */
    public static final String DEFAULT = "Loading...";

    /*
     * An instance of CardDummy aka card that failed init
     */
    public static final Card DUMMY = new CardDummy("Dummy!", "Dummy!");

    /*
     * Returns the card with given name
     * warningWhenNotFound: when true, an error message will be logged, showing the card name that was not found
     */
    public static Card getCardByName(String name, boolean warningWhenNotFound)
    {
        // Kept so the log shows the name exactly as requested.
        String originalName = name;
        
        // "Dummy!" is matched before the list search so the shared DUMMY instance is returned,
        // since it is never added to cardsList.
        if (name.equals("Dummy!"))
        {
            return DUMMY;
        }
        
        //getting the card
        for (Card c : cardsList)
        {
            if (c.name.equals(name))
            {
                return c;
            }
        }
        // Misses never return null; callers always get DUMMY and can compare against it by
        // identity.
        if (warningWhenNotFound)
        {
            Dueling.logger.log(Level.ERROR, "Card name doesnt exist! " + originalName);
        }
        //returning dummy
        return DUMMY;
    }

    /*
     * Returns the card with the given name and logs an error when nothing was found
     */
    public static Card getCardByName(String name)
    {
        return getCardByName(name, true);
    }

    /*
     * Returns whether or not a card with given name exists
     */
    public static boolean doesCardExist(String name)
    {
        // Uses identity against DUMMY, so a card named "Dummy!" never counts as existing.
        return getCardByName(name, false) != DUMMY;
    }

    /*
     * Returns a card with an id as String
     * Ids starting with "0" will attempt to fix the request
     * by removing all leading "0"s
     * Returning DUMMY when nothing was found
     */
    public static Card getCard(String id)
    {
        // Kept so the error log shows the id before the "t" prefix and leading zeros are stripped.
        String originalId = id;
        
        if (id.equals("Dummy!"))
        {
            return DUMMY;
        }
        
        Card card = null;
        boolean token = false;

        //checking if its a token
        if (id.startsWith("t"))
        {
            token = true;
            id = id.substring(1);
        }

        //the actual card searching
        for (Card c : cardsList)
        {
            if (c.number.equals(id))
            {
                card = c;
                break;
            }
        }

        //if it didnt find the card, the id might have leading "0"s
        if (card == null && id.startsWith("0"))
        {
            Dueling.logger.log(Level.WARN, "Tried to get card by id starting with 0! " + id);
            
            //removing all leading "0"s
            while (id.startsWith("0"))
            {
                id = id.substring(1);
            }

            //searching again
            for (Card c : cardsList)
            {
                if (c.number.equals(id))
                {
                    card = c;
                    break;
                }
            }
        }

        //filtering if the search was successful
        if (card != null)
        {
            //checking if the client requested a token card
            //returning it
            if (token)
            {
                return getToken(card);
            }
            else
            {
                return card;
            }
        }
        else
        {
            Dueling.logger.log(Level.ERROR, "Card id doesnt exist! " + originalId);
            return DUMMY;
        }
    }

    /*
     * Returns the CardToken for given card
     * Creates one if there is no one already present
     */
    public static CardToken getToken(Card card)
    {
        //first the list gets searched
        for (CardToken t : tokensList)
        {
            // getNumber on the parent may trigger its init() request.
            if (t.getNumber().substring(1).equals(card.getNumber()))
            {
                return t;
            }
        }

        //no token found for card
        //creating new token and adding it to the list
        CardToken token = new CardToken(card);
        tokensList.add(token);
        return token;
    }

    /**
     * Cleared by checkShouldLoad; only cards still true here and built with add are registered in
     * cardsList.
     */
    public boolean shouldLoad = true;
    public boolean isToken;
    /**
     * didFullInit means a load was started or finished; doneLoading means it finished. Both are
     * volatile because the proxy may set them from another thread.
     */
    public volatile boolean didFullInit = false;
    protected volatile boolean doneLoading = false;
    public volatile boolean didFullInitImage = false;
    protected volatile boolean doneLoadingImage = false;

    private String name;
    private String text;
    private String number;
    private String type;

    private boolean isIllegal;
    private boolean isMonster;
    private boolean isSpell;
    private boolean isTrap;

    private String species;
    private String[] monsterTypes;
    private String atk;
    private String def;
    private String stars;
    private String attribute;

    private boolean isPendulum;
    private boolean isXYZ;
    private boolean isSynchro;
    private boolean isFusion;
    private boolean isLink;

    private boolean isExtraDeck;
    private boolean hasMaterials;
    private byte pendulumLeft;
    private byte pendulumRight;
    private String pendulumText;
    private String materials;
    private String[] linkMarkers;
    private byte linkNumber;

    private String property;

    /**
     * Cache for getInfoStrings; stays null until the card has finished loading.
     */
    public String informationString = null;

    public Card(String number, String name)
    {
        this(number, name, true);
    }

    /*
     * number is the card_number
     * name is the card_name
     * if add is true it will be automatically added
     * getCard() and getCardByName() works then as normal
     */
    public Card(String number, String name, boolean add)
    {
        this.number = number;
        this.name = name;
        
        bugfix();
        
        if (add)
        {
            cardsList.add(this);
        }
    }

    /*
     * card_name is card_name
     * jsonObject is the correspondent jsonObject
     * if add is true and shouldLoad is true it will be automatically added
     * getCard() and getCardByName() works then as normal
     * if it was false it isnt added so getCard() and getCardByName() doesnt work for that card
     * if add is false but shouldLoad is true it wont be added but still initialised
     * so getCard() and getCardByName() will return DUMMY
     */
    public Card(String card_name, JsonObject jsonObject, boolean add)
    {
        this.name = card_name;
        // Throws if the json has no "number" entry.
        this.number = jsonObject.get("number").getAsString();

        init(jsonObject);

        checkShouldLoad(jsonObject);

        if (shouldLoad && add)
        {
            cardsList.add(this);
        }
    }

    /*
     * Fixes wrong or missing data of certain cards
     */
    public void bugfix()
    {
        switch (name)
        {
        case "SPYRAL GEAR - Fully Armed":
            number = "73828446";
            break;
        case "Cynet Universe":
            number = "61583217";
            break;
        case "SPYRAL MISSION - Rescue":
            number = "9212051";
            break;
        case "Grappler Angler":
            number = "16632144";
            break;
        case "The Winged Dragon of Ra":
            number = "10000010";
            break;
        case "The Winged Dragon of Ra - Immortal Phoenix":
            number = "10000090";
            break;
        case "The Winged Dragon of Ra - Sphere Mode":
            number = "10000080";
            break;
        case "Trickstar Light Stage":
            property = "Field";
            break;
        case "Grandsoil the Elemental Lord":
            text = "Cannot be Normal Summoned/Set. Must be Special Summoned (from your hand) by having exactly 5 EARTH monsters in your GY. When this card is Special Summoned: You can target 1 monster in either player's GY; Special Summon that target. You can only use this effect of \"Grandsoil the Elemental Lord\" once per turn. If this card leaves the field, skip the Battle Phase of your next turn.";
            break;
        case "Subterror Guru":
            number = "16428514";
            break;
        case "Subterror Behemoth Speleogeist":
            number = "47556396";
            break;
        case "Water Dragon Cluster":
            number = "6022371";
            break;
        case "Link Disciple":
            number = "32995276";
            break;
        case "Altergeist Protocol":
            number = "27541563";
            break;
        case "Monster Reborn":
            number = "83764718";
            break;
        case "Subterror Fiendess":
            number = "74762582";
            break;
        case "Metaphys Ragnarok":
            number = "19476824";
            break;
        case "Obelisk the Tormentor":
            number = "10000002";
            break;
        case "Goyo Guardian":
            materials = "1 EARTH Tuner + 1 or more non-Tuner monsters";
            break;
        case "Hallohallo":
            number = "77994337";
            break;
        case "Bitron":
            number = "36211150";
            break;
        case "SPYRAL Sleeper":
            number = "35699";
            break;
        case "Pendulum Switch":
            number = "42378577";
            break;
        case "Slifer the Sky Dragon":
            number = "10000022";
            break;
        case "Subterror Behemoth Phospheroglacier":
            number = "1151281";
            break;
        case "SPYRAL GEAR - Last Resort":
            number = "37433748";
            break;
        case "Heavymetalfoes Electrumite":
            number = "24094258";
            break;
        default:
            break;
        }
    }

    /*
     * This is the part of the Constructor that sets all the information from the json object
     */
    public void init(JsonObject jsonObject)
    {
        //removing prefixing "0"s
        while (number.startsWith("0"))
        {
            number = number.substring(1);
        }

        isIllegal = jsonObject.get("is_illegal").getAsBoolean();
        text = jsonObject.get("text").getAsString();
        type = jsonObject.get("type").getAsString();

        isMonster = jsonObject.get("is_monster").getAsBoolean();
        isSpell = jsonObject.get("is_spell").getAsBoolean();
        isTrap = jsonObject.get("is_trap").getAsBoolean();

        // Monster-only fields stay null or zero for spells and traps; getInfoStrings reads them
        // only when isMonster is true.
        if (isMonster)
        {
            species = jsonObject.get("species").getAsString();
            atk = jsonObject.get("attack").getAsString();
            def = jsonObject.get("defense").getAsString();
            attribute = jsonObject.get("attribute").getAsString();

            isPendulum = jsonObject.get("is_pendulum").getAsBoolean();
            isXYZ = jsonObject.get("is_xyz").getAsBoolean();
            isSynchro = jsonObject.get("is_synchro").getAsBoolean();
            isFusion = jsonObject.get("is_fusion").getAsBoolean();
            isLink = jsonObject.get("is_link").getAsBoolean();
            isExtraDeck = jsonObject.get("is_extra_deck").getAsBoolean();
            hasMaterials = jsonObject.get("has_materials").getAsBoolean();

            if (isPendulum)
            {
                pendulumLeft = jsonObject.get("pendulum_left").getAsByte();
                pendulumRight = jsonObject.get("pendulum_right").getAsByte();
                pendulumText = jsonObject.get("pendulum_text").getAsString();
            }

            if (isLink)
            {
                JsonArray linkMarkers = jsonObject.get("link_markers").getAsJsonArray();
                this.linkMarkers = new String[linkMarkers.size()];
                for (int i = 0; i < this.linkMarkers.length; ++i)
                {
                    this.linkMarkers[i] = linkMarkers.get(i).getAsString();
                }
                linkNumber = jsonObject.get("link_number").getAsByte();
            }
            else
            {
                // Any failure reading stars, such as a missing or null entry, falls back to "0"
                // instead of aborting the card.
                try
                {
                    stars = jsonObject.get("stars").getAsString();
                }
                catch (Exception e)
                {
                    //falling back to 0 when the stars cant be read
                    stars = "0";
                }
            }

            if (hasMaterials)
            {
                materials = jsonObject.get("materials").getAsString();
            }
            
            JsonArray monsterTypes = jsonObject.get("monster_types").getAsJsonArray();
            this.monsterTypes = new String[monsterTypes.size()];

            for (int i = 0; i < this.monsterTypes.length; ++i)
            {
                this.monsterTypes[i] = monsterTypes.get(i).getAsString();
                
                //if a card is type: "Token", it gets marked as a token
                if (this.monsterTypes[i].equals("Token"))
                {
                    isToken = true;
                }
            }
        }

        if (isSpell || isTrap)
        {
            property = jsonObject.get("property").getAsString();
        }

        // Runs after all json fields so its overrides win over the json values.
        bugfix();

        didFullInit = true;
        doneLoading = true;
    }

    /*
     * Checks if card should load
     */
    public void checkShouldLoad(JsonObject jsonObject)
    {
        // Throws if legality, TCG or OCG entries are missing, even though the OCG object itself is
        // not used.
        JsonObject legalJson = jsonObject.get("legality").getAsJsonObject();
        
        JsonObject tcg = legalJson.get("TCG").getAsJsonObject();
        legalJson.get("OCG").getAsJsonObject();

        boolean Adv = !tcg.get("Advanced").getAsString().equals("Unreleased");
        boolean Trad = !tcg.get("Traditional").getAsString().equals("Unreleased");
        boolean OCG_Adv = true;
        
        // A card is skipped if unreleased in either TCG format, illegal, a token, or without a
        // usable number.
        if (!Adv || !Trad || !OCG_Adv || this.isIllegal || this.isToken || number == null || number.isEmpty() || number.toLowerCase().equals("none"))
        {
            shouldLoad = false;
        }
    }
    
    /*
     * Requests the full card data through the proxy if not done yet
     */
    public void init()
    {
        // Sets didFullInit before calling the proxy so repeated getter calls send only one
        // request; no request is sent during the first init pass.
        if (!isDidFullInit() && !Dueling.isDoingFirstInit)
        {
            didFullInit = true;
            //proxy does stuff!
            Dueling.proxy.wizardCard(this);
        }
    }

    /*
     * The YGO image needs this too
     */
    public void initImage()
    {
        // didFullInitImage is set first so the image is requested once until setFailedLoadingImage
        // clears it.
        if (!isDidFullInitImage())
        {
            didFullInitImage = true;
            //proxy does stuff!
            Dueling.proxy.wizardCardImage(this);
        }
    }

    /*
     * Called by the proxy to make sure the card was successfully loaded
     */
    public Card setDoneLoading()
    {
        didFullInit = true;
        doneLoading = true;
        return this;
    }

    /*
     * ^
     */
    public Card setDoneLoadingImage()
    {
        didFullInitImage = true;
        doneLoadingImage = true;
        return this;
    }

    /*
     * Called by the proxy when running into error to make sure the card gets loaded again by next init() call
     */
    public Card setFailedLoading()
    {
        didFullInit = false;
        doneLoading = false;
        return this;
    }

    /*
     * ^
     */
    public Card setFailedLoadingImage()
    {
        didFullInitImage = false;
        doneLoadingImage = false;
        return this;
    }

    /*
     * Returns the formatted String displayed on a card in GuiDeck
     */
    public String getInfoStrings()
    {
        // Until loading is done this returns DEFAULT and starts a load; the text is built and
        // cached only once.
        if (informationString == null)
        {
            if (!isDoneLoading())
            {
                init();
                return DEFAULT;
            }
            
            String s = "";

            //Name
            s += getName() + "\n\n";

            //line 2: [Type] {Property}
            if (isSpell || isTrap)
            {
                s += getProperty() + " " + getType() + "\n";
            }
            if (isMonster)
            {
                s += getAttribute() + " " + getType() + "\n";
            }

            //line 3: Level x StarStuff
            if (isMonster)
            {
                String levelLine;
                if (isLink)
                {
                    levelLine = "LINK-" + getLinkNumber();
                }
                else if (isXYZ)
                {
                    levelLine = "Rank " + getStars() + " ";
                }
                else
                {
                    levelLine = "Level " + getStars() + " ";
                }
                s += levelLine + "\n";
            }

            //line 4: Species/Stuff/etc.
            if (isMonster)
            {
                String typesLine = getSpecies();
                for (String monsterType : getMonsterTypes())
                {
                    typesLine += "/" + monsterType;
                }

                s += typesLine + "\n";
            }

            //line 5: ATK / DEF
            if (isMonster)
            {
                String statsLine = getAtk() + " ATK";
                if (!this.isLink)
                {
                    statsLine += " / " + getDef() + " DEF";
                }
                s += statsLine + "\n";
            }

            //empty line
            s += "\n";

            //pendulum
            if (isPendulum())
            {
                s += getPendulumLeft() + " ◀  ▶ " + getPendulumRight() + "\n";
                s += "Pendulum Text:\n";
                s += getPendulumText() + "\n\n";
            }

            //link
            if (isLink())
            {
                // 3x3 grid of empty markers, filled ones replace them; columns 0, 3 and 6 are the
                // left, middle and right symbols.
                String[] strings = new String[]{"◸  △  ◹", "◁     ▷", "◺  ▽  ◿"};
                String[] replace = new String[]{"◤  ▲  ◥", "◀     ▶", "◣  ▼  ◢"};

                for (String marker : getLinkMarkers())
                {
                    // Defaults to middle row and middle column, so "Top" alone gives row 0, col 3
                    // and "Bottom-Left" gives row 2, col 0.
                    int row = 1;
                    int col = 3;
                    if (marker.startsWith("Top"))
                    {
                        row = 0;
                    }
                    else if (marker.startsWith("Bottom"))
                    {
                        row = 2;
                    }
                    if (marker.endsWith("Left"))
                    {
                        col = 0;
                    }
                    if (marker.endsWith("Right"))
                    {
                        col = 6;
                    }

                    char[] string = strings[row].toCharArray();
                    string[col] = replace[row].charAt(col);
                    strings[row] = String.valueOf(string);
                }

                s += "Link Markers:\n";

                for (String line : strings)
                {
                    s += line + "\n";
                }

                s += "\n";
            }

            //card text
            s += "Card Text:\n";
            if (hasMaterials)
            {
                s += getMaterials() + "\n";
            }
            s += getText() + "\n";

            //caching the string
            s = s.replace("\r", "");
            informationString = s;
        }
        return informationString;
    }

    public String getName()
    {
        // Unlike the raw getters, name, text and number trigger a load request if none was
        // started.
        if (!isDidFullInit())
        {
            init();
        }
        return name;
    }

    //returns the name without triggering init()
    public String getNameNoInit()
    {
        return name;
    }

    public String getText()
    {
        if (!isDidFullInit())
        {
            init();
        }
        return text;
    }

    public String getType()
    {
        return type;
    }

    public String getNumber()
    {
        if (!isDidFullInit())
        {
            init();
        }
        return number;
    }

    //returns the number without triggering init()
    public String getNumberNoInit()
    {
        return number;
    }

    public boolean isIllegal()
    {
        return isIllegal;
    }

    public boolean isMonster()
    {
        return isMonster;
    }

    public boolean isSpell()
    {
        return isSpell;
    }

    public boolean isTrap()
    {
        return isTrap;
    }

    public String getSpecies()
    {
        return species;
    }

    public String[] getMonsterTypes()
    {
        return monsterTypes;
    }

    public String getAtk()
    {
        return atk;
    }

    public String getDef()
    {
        return def;
    }

    public String getStars()
    {
        return stars;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public boolean isPendulum()
    {
        return isPendulum;
    }

    public boolean isXYZ()
    {
        return isXYZ;
    }

    public boolean isSynchro()
    {
        return isSynchro;
    }

    public boolean isFusion()
    {
        return isFusion;
    }

    public boolean isLink()
    {
        return isLink;
    }

    public boolean isExtraDeck()
    {
        return isExtraDeck;
    }

    public boolean hasMaterials()
    {
        return hasMaterials;
    }

    public byte getPendulumLeft()
    {
        return pendulumLeft;
    }

    public byte getPendulumRight()
    {
        return pendulumRight;
    }

    public String getPendulumText()
    {
        return pendulumText;
    }

    public String getMaterials()
    {
        return materials;
    }

    public String[] getLinkMarkers()
    {
        return linkMarkers;
    }

    public byte getLinkNumber()
    {
        return linkNumber;
    }

    public String getProperty()
    {
        return property;
    }

    public boolean shouldLoad()
    {
        return shouldLoad;
    }

    public boolean isToken()
    {
        return isToken;
    }

    public ResourceLocation getImage()
    {
        // A resource path is returned only when the image finished loading and the proxy reports
        // it ready; otherwise the default card image is shown.
        if (isDoneLoadingImage() && ProxyClient.isImgReady(getNumberNoInit()) && !Dueling.isDoingFirstInit)
        {
            return new ResourceLocation("dueling:" + getNumber() + ".png");
        }
        //requesting the image when it isnt ready yet
        if (!Dueling.isDoingFirstInit)
        {
            initImage();
        }
        return GuiDeck.defaultCard;
    }

    public boolean isDidFullInit()
    {
        return didFullInit;
    }

    public boolean isDidFullInitImage()
    {
        return didFullInitImage;
    }

    public boolean isDoneLoading()
    {
        return doneLoading;
    }

    public boolean isDoneLoadingImage()
    {
        return doneLoadingImage;
    }

    /*
     * Builder setters for cards made in code (the patron cards), each returning the card
     */
    public Card setMonster(boolean isMonster)
    {
        this.isMonster = isMonster;
        return this;
    }

    public Card setSpell(boolean isSpell)
    {
        this.isSpell = isSpell;
        return this;
    }

    public Card setType(String type)
    {
        this.type = type;
        return this;
    }

    public Card setSpecies(String species)
    {
        this.species = species;
        return this;
    }

    public Card setAttribute(String attribute)
    {
        this.attribute = attribute;
        return this;
    }

    public Card setStars(String stars)
    {
        this.stars = stars;
        return this;
    }

    public Card setMonsterTypes(String[] monsterTypes)
    {
        this.monsterTypes = monsterTypes;
        return this;
    }

    public Card setAtk(String atk)
    {
        this.atk = atk;
        return this;
    }

    public Card setDef(String def)
    {
        this.def = def;
        return this;
    }

    public Card setText(String text)
    {
        this.text = text;
        return this;
    }

    public Card setPendulum(boolean isPendulum)
    {
        this.isPendulum = isPendulum;
        return this;
    }

    public Card setPendulumLeft(byte pendulumLeft)
    {
        this.pendulumLeft = pendulumLeft;
        return this;
    }

    public Card setPendulumRight(byte pendulumRight)
    {
        this.pendulumRight = pendulumRight;
        return this;
    }

    public Card setPendulumText(String pendulumText)
    {
        this.pendulumText = pendulumText;
        return this;
    }

    public Card setFusion(boolean isFusion)
    {
        this.isFusion = isFusion;
        return this;
    }

    public Card setProperty(String property)
    {
        this.property = property;
        return this;
    }

    public Card setLink(boolean isLink)
    {
        this.isLink = isLink;
        return this;
    }

    public Card setLinkMarkers(String[] linkMarkers)
    {
        this.linkMarkers = linkMarkers;
        return this;
    }

    public Card setLinkNumber(byte linkNumber)
    {
        this.linkNumber = linkNumber;
        return this;
    }
}
