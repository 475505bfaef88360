/*
 * A card set built from prepared JSON. Every constructor except the (String, JsonObject) one
 * appends the set to static registries: allSetList holds every set, setList only those flagged to
 * load. fixJsonObject rewrites a raw file's "set" object in place into the flat shape init reads,
 * choosing a language, release date, card list, distribution name and load flag. init turns each
 * card and rarity into SetCardEntry rows, and getDistribution resolves the distribution name
 * lazily. Sets order by release date through compareTo, and PROBABILITY_TABLE draws sets by
 * weight.
 */
package de.brineza.dueling.set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.distribution.Distribution;
import de.brineza.dueling.set.distribution.DistributionDeck;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.Level;

public class Set implements Comparable<Set>
{
    /**
     * Used by isSetIncluded: types are matched exactly against the include list, while the exclude
     * list is matched as substrings of the set name.
     */
    public static final String[] SETS_TO_INCLUDE = {"Booster Pack", "Battle Pack", "Structure Deck", "Gold Series", "Duelist Pack"};
    public static final String[] SETS_TO_EXCLUDE = {"Value Box", "Mega Pack", "Mega-Tin"};
    /**
     * Lookups scan allSetList in insertion order, so with duplicate names the first set
     * constructed wins.
     */
    public static volatile ArrayList<Set> allSetList = new ArrayList<Set>();
    public static volatile ArrayList<Set> setList = new ArrayList<Set>();
    public static HashMap<String, ArrayList<Set>> typeList = new HashMap<String, ArrayList<Set>>();
    public static HashMap<String, Integer> typeWeights = new HashMap<String, Integer>();
    public static final String DEFAULT = "Loading...";
    /**
     * Shared by every compareTo call; only dates shaped like "2002-03-08" parse.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final TableProbability PROBABILITY_TABLE = new TableProbability();
    
    /**
     * Searches allSetList, so sets with load false are still found; a null name matches nothing
     * and returns null.
     */
    public static Set getSet(String name, boolean log)
    {
        for(Set c : Set.allSetList)
        {
            if(c.name.equals(name))
            {
                return c;
            }
        }
        if(log)
        {
            Dueling.logger.log(Level.ERROR, "Set name doesnt exist! " + name);
        }
        return null;
    }
    
    public static Set getSet(String name)
    {
        return Set.getSet(name, true);
    }
    
    /**
     * Same lookup without the error log, for callers that only test whether a name exists.
     */
    public static boolean doesSetExist(String name)
    {
        return getSet(name, false) != null;
    }
    
    public String name;
    public String date = "";
    public String type;
    /**
     * Cleared by fixJsonObject for files without a TCG region and overwritten by init from the
     * "load" field; in the JSON constructor it decides setList membership.
     */
    public boolean shouldLoad = true;
    /**
     * Holds one entry per copy of each card and rarity and is filled only by init.
     */
    public ArrayList<SetCardEntry> cardsList;
    public Distribution distribution = null;
    /**
     * Stays null until init reads it. getDistribution calls isEmpty on it, so sets from the
     * four-argument constructor need an overriding getDistribution, as SetPatron has.
     */
    public String distributionStr = null;
    public String[] subSets = null;
    
    public Set(JsonObject json)
    {
        this.cardsList = new ArrayList<SetCardEntry>();
        this.init(json);
        // bugfix runs after init because it switches on the name init sets. Registration comes
        // last, so a set whose init throws is never added to either list.
        this.bugfix();
        
        Set.allSetList.add(this);
        if(this.shouldLoad)
        {
            Set.setList.add(this);
        }
    }
    
    /**
     * Registers directly with the given date and load flag; cardsList stays empty and
     * distributionStr null.
     */
    public Set(String date, String name, String type, boolean load)
    {
        this.date = date;
        this.type = type;
        this.name = name;
        this.cardsList = new ArrayList<SetCardEntry>();
        this.bugfix();
        
        Set.allSetList.add(this);
        if(load)
        {
            Set.setList.add(this);
        }
    }
    
    /**
     * Joins neither registry and does not read the JsonObject; type stays null and date empty.
     */
    public Set(String name, JsonObject jsonObject)
    {
        this.name = name;
        this.cardsList = new ArrayList<SetCardEntry>();
    }
    
    /**
     * Overrides the type of the named set after loading; a switch on a null name throws
     * NullPointerException.
     */
    public void bugfix()
    {
        switch(this.name)
        {
        case "Anniversary Pack":
            this.type = "Promotion Pack";
            break;
        }
    }
    
    /**
     * Works in place on json's "set" object and returns the same json. Files whose regions lack
     * "TCG", or list a JSON null, are left as they are, except that set.shouldLoad becomes false.
     * The name used for the distribution and load decisions comes from set.getName(), not from the
     * JSON.
     */
    public static JsonObject fixJsonObject(Set set, JsonObject json)
    {
        String name = set.getName();
        
        try
        {
            JsonObject setObj = json.getAsJsonObject("set");
            
            String setName = setObj.get("name").getAsString();
            
            // Each double quote gets a backslash before it, e.g. a"b becomes a\"b; card names
            // further down are escaped the same way.
            if(setName.contains("\""))
            {
                String escapedName = "";
                
                for(int l = 0; l < setName.length(); l++)
                {
                    char c = setName.charAt(l);
                    if(c == '\"')
                    {
                        escapedName += '\\';
                    }
                    escapedName += c;
                }
                
                setObj.addProperty("name", escapedName);
            }
            
            String type = setObj.get("type").getAsString();
            JsonArray regions = setObj.get("regions").getAsJsonArray();
            boolean tcg = false;
            boolean failed = false;
            for(int i = 0; i < regions.size(); i++)
            {
                if(regions.get(i).isJsonNull())
                {
                    failed = true;
                    break;
                }
                String region = regions.get(i).getAsString();
                if(region != null)
                {
                    if(region.equals("TCG"))
                        tcg = true;
                    if(region.equals("OCG"))
                        ;
                }
            }
            if(tcg && !failed)
            {
                JsonArray languagesAll = setObj.get("languages").getAsJsonArray();
                
                String dateS = null;
                JsonElement language = null;
                boolean otherLang = false;
                String[] languages = new String[] {"English (eu)", "English (world)", "English (na)", "English (oc)"};
                
                // SEARCH FOR MATCHING LANGUAGE!
                String langKey = null;
                
                // Picks the first of the four English variants, in this order of preference, that
                // the file lists; if none is listed, the first listed language is used.
                for(String s : languages)
                {
                    for(int i = 0; i < languagesAll.size(); i++)
                    {
                        String lang = languagesAll.get(i).getAsString();
                        
                        if(s.equals(lang))
                        {
                            langKey = lang;
                            break;
                        }
                    }
                    
                    if(langKey != null)
                    {
                        break;
                    }
                }
                
                if(langKey == null && languagesAll.size() > 0)
                {
                    langKey = languagesAll.get(0).getAsString();
                }
                
                if(langKey != null)
                {
                    JsonElement languageCards = setObj.get("language_cards");
                    JsonElement languageDatesObj = setObj.get("language_release_dates");
                    
                    // A missing or null date counts as unknown.
                    JsonElement dateE = languageDatesObj.getAsJsonObject().get(langKey);
                    dateS = dateE == null || dateE.isJsonNull() ? null : dateE.getAsString();
                    
                    // The fallback loop stops at the first listed language that has a date.
                    if(dateS == null || dateS.isEmpty() || dateS.equals("Unknown"))
                    {
                        for(String s : languages)
                        {
                            dateE = languageDatesObj.getAsJsonObject().get(s);
                            if(dateE != null && !dateE.isJsonNull() && !dateE.getAsString().isEmpty() && !dateE.getAsString().equals("Unknown"))
                            {
                                dateS = dateE.getAsString();
                                break;
                            }
                        }
                        
                        if(dateS == null || dateS.isEmpty() || dateS.equals("Unknown"))
                        {
                            dateS = null;
                            
                            java.util.Set<Map.Entry<String, JsonElement>> allKeys = languageDatesObj.getAsJsonObject().entrySet();
                            Map.Entry<String, JsonElement> firstEntry = null;
                            
                            for(String s : languages)
                            {
                                for(Map.Entry<String, JsonElement> e : allKeys)
                                {
                                    if(firstEntry == null)
                                    {
                                        firstEntry = e;
                                    }
                                    
                                    String value = e.getValue().isJsonNull() ? null : e.getValue().getAsString();
                                    
                                    if(s.equals(value))
                                    {
                                        dateS = value;
                                        break;
                                    }
                                }
                                
                                if(dateS != null)
                                {
                                    break;
                                }
                            }
                            
                            // Last resort: the first entry in language_release_dates supplies the
                            // date, unless its value is JSON null.
                            if(dateS == null && firstEntry != null && !firstEntry.getValue().isJsonNull())
                            {
                                dateS = firstEntry.getValue().getAsString();
                            }
                        }
                    }
                    
                    // Without a language_cards object, language stays null and the set gets an
                    // empty card list below.
                    if(languageCards != null && !languageCards.isJsonNull() && languageCards.isJsonObject())
                    {
                        JsonObject languageCardsObj = languageCards.getAsJsonObject();
                        
                        String cardsKey = null;
                        
                        // When the chosen language has no card list, the first English variant
                        // that has one is used. Failing that, the first key of any kind is used,
                        // which sets otherLang and so forces load to false.
                        if(!languageCardsObj.has(langKey))
                        {
                            java.util.Set<Map.Entry<String, JsonElement>> allKeys = languageCardsObj.entrySet();
                            Map.Entry<String, JsonElement> firstEntry = null;
                            
                            for(String s : languages)
                            {
                                for(Map.Entry<String, JsonElement> e : allKeys)
                                {
                                    if(firstEntry == null)
                                    {
                                        firstEntry = e;
                                    }
                                    
                                    String key = e.getKey();
                                    
                                    if(s.equals(key))
                                    {
                                        cardsKey = key;
                                        break;
                                    }
                                }
                                
                                if(cardsKey != null)
                                {
                                    break;
                                }
                            }
                            
                            if(cardsKey == null && firstEntry != null)
                            {
                                otherLang = true;
                                
                                cardsKey = firstEntry.getKey();
                            }
                        }
                        else
                        {
                            cardsKey = langKey;
                        }
                        
                        if(cardsKey != null)
                        {
                            language = languageCardsObj.get(cardsKey);
                        }
                        else
                        {
                            otherLang = true;
                        }
                    }
                }
                
                // Taken from the first card's set_number up to its first dash, e.g. "ABC-EN001"
                // gives "ABC"; a set without cards keeps UNKNOWN_PREFIX.
                String prefix = "UNKNOWN_PREFIX";
                
                if(language != null && !language.isJsonNull())
                {
                    JsonArray langCards = language.getAsJsonArray();
                    boolean prefixB = false;
                    
                    if(langCards != null)
                    {
                        for(int j = 0; j < langCards.size(); j++)
                        {
                            JsonObject cardObj = langCards.get(j).getAsJsonObject();
                            if(!prefixB)
                            {
                                prefixB = true;
                                prefix = cardObj.get("set_number").getAsString().split("-")[0];
                            }
                            
                            JsonArray rarityArray = cardObj.getAsJsonArray("rarities");
                            
                            // Every listed rarity gets a count of 1 for init to read, e.g.
                            // rarities ["Common", "Rare"] become {"Common": 1, "Rare": 1} and thus
                            // two entries.
                            JsonObject countObj = new JsonObject();
                            
                            for(int k = 0; k < rarityArray.size(); k++)
                            {
                                String rarity = rarityArray.get(k).getAsString();
                                
                                countObj.addProperty(rarity, 1);
                            }
                            
                            cardObj.add("count", countObj);
                            
                            String nameCard = cardObj.get("card_name").getAsString();
                            
                            if(nameCard.contains("\""))
                            {
                                String escapedCardName = "";
                                
                                for(int l = 0; l < nameCard.length(); l++)
                                {
                                    char c = nameCard.charAt(l);
                                    if(c == '\"')
                                    {
                                        escapedCardName += '\\';
                                    }
                                    escapedCardName += c;
                                }
                                
                                cardObj.addProperty("card_name", escapedCardName);
                            }
                        }
                    }
                }
                
                // CLEAR UP
                setObj.remove("language_cards");
                setObj.remove("language_release_dates");
                setObj.remove("languages");
                setObj.remove("regions");
                
                // ADD
                if(dateS != null && !dateS.equals("Unknown"))
                {
                    setObj.addProperty("date", dateS);
                }
                else
                {
                    // UNKNOWN_DATE holds no dash, so getYear returns it whole and compareTo cannot
                    // parse it.
                    setObj.addProperty("date", "UNKNOWN_DATE");
                }
                
                // Derived from the type, e.g. "Booster Pack" becomes "booster_pack". Gold Series
                // boosters get their own name, and the empty string given to decks makes
                // getDistribution build a DistributionDeck.
                String disStr = type.toLowerCase().replace(" ", "_");
                
                if(type.equals("Booster Pack") && name.contains("Gold Series"))
                {
                    disStr = "booster_gold_series";
                }
                
                if(type.equals("Structure Deck") || type.equals("Starter Deck"))
                {
                    disStr = "";
                }
                
                setObj.addProperty("distribution", disStr);
                
                setObj.addProperty("prefix", prefix);
                
                setObj.add("sub_sets", new JsonArray());
                
                // otherLang, set when no preferred-language card list was found, overrides
                // isSetIncluded.
                setObj.addProperty("load", otherLang ? false : isSetIncluded(name, type));
                
                if(language != null)
                {
                    // This is the same array edited above, so its counts and escaped names are
                    // kept.
                    setObj.add("cards", language);
                }
                else
                {
                    setObj.add("cards", new JsonArray());
                }
            }
            else
            {
                set.shouldLoad = false;
            }
        }
        catch(Exception e)
        {
            Dueling.logger.log(Level.ERROR, "Error while fixing and preparing file for set " + name + " (60)");
            e.printStackTrace();
        }
        
        return json;
    }
    
    /**
     * Reads every field from the top level of the given object. A missing name, date, type, cards,
     * load, distribution or sub_sets entry throws NullPointerException before the set is
     * registered.
     */
    public void init(JsonObject jsonObject)
    {
        this.name = jsonObject.get("name").getAsString();
        this.date = jsonObject.get("date").getAsString();
        this.type = jsonObject.get("type").getAsString();
        JsonArray cardsArray = jsonObject.get("cards").getAsJsonArray();
        
        this.date = jsonObject.get("date").getAsString();
        this.shouldLoad = jsonObject.get("load").getAsBoolean();
        this.distributionStr = jsonObject.get("distribution").getAsString();
        
        if(cardsArray != null && !cardsArray.isJsonNull() && cardsArray.size() > 0)
        {
            for(int i = 0; i < cardsArray.size(); i++)
            {
                JsonObject card = cardsArray.get(i).getAsJsonObject();
                String cardName = card.get("card_name").getAsString();
                
                // Cards whose name ends with "Token" are skipped entirely.
                if(!cardName.endsWith("Token"))
                {
                    String setNumber = card.get("set_number").getAsString();
                    JsonArray rarities = card.get("rarities").getAsJsonArray();
                    JsonObject ammount = card.get("count").getAsJsonObject();
                    
                    // Unknown card names add nothing, and a warning is logged only for sets
                    // flagged to load.
                    if(Card.doesCardExist(cardName))
                    {
                        for(int j = 0; j < rarities.size(); j++)
                        {
                            String rarity = rarities.get(j).getAsString();
                            
                            // Each rarity needs an entry in the count object; a count of 3 adds
                            // three identical entries, and 0 adds none.
                            int count = ammount.get(rarity).getAsInt();
                            
                            for(int k = 0; k < count; k++)
                            {
                                cardsList.add(new SetCardEntry(cardName, setNumber, rarity));
                            }
                        }
                    }
                    else if(this.shouldLoad)
                    {
                        Dueling.logger.warn("Found non existing card name in set file! Set: " + this.getName() + " Card: " + cardName + " (" + setNumber + ")");
                    }
                }
            }
        }
        
        JsonArray sub = jsonObject.get("sub_sets").getAsJsonArray();
        
        this.subSets = new String[sub.size()];
        for(int i = 0; i < sub.size(); i++)
        {
            this.subSets[i] = sub.get(i).getAsString();
        }
    }
    
    /**
     * Resolved on first call and cached: an empty name gives an empty DistributionDeck, and any
     * other name goes through Distribution.getDistribution. A null result is not cached, so the
     * lookup is repeated on the next call.
     */
    public Distribution getDistribution()
    {
        if(this.distribution == null)
        {
            if(this.distributionStr.isEmpty())
            {
                this.distribution = new DistributionDeck("");
            }
            else
            {
                this.distribution = Distribution.getDistribution(this.distributionStr);
            }
        }
        return this.distribution;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public String getDate()
    {
        return date;
    }
    
    /**
     * Returns the first four characters when the date contains a dash, e.g. "2002-03-08" gives
     * "2002"; any other date, null and empty included, comes back unchanged.
     */
    public String getYear()
    {
        String date = this.getDate();
        
        if(date != null && !date.isEmpty() && date.contains("-"))
        {
            return date.substring(0, 4);
        }
        
        return date;
    }
    
    public String getType()
    {
        return this.type;
    }
    
    public boolean isShouldLoad()
    {
        return this.shouldLoad;
    }
    
    public boolean isSetIncluded()
    {
        return isSetIncluded(this.getName(), this.getType());
    }
    
    /**
     * Exclusion is checked first, so a name containing "Mega Pack" is rejected even with type
     * "Booster Pack"; any type outside the include list is rejected.
     */
    public static boolean isSetIncluded(String name, String type)
    {
        for(String s : SETS_TO_EXCLUDE)
        {
            if(name.contains(s))
            {
                return false;
            }
        }
        
        for(String s : SETS_TO_INCLUDE)
        {
            if(type.equals(s))
            {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public int compareTo(Set set)
    {
        try
        {
            // SimpleDateFormat is not thread-safe and is shared here.
            return DATE_FORMAT.parse(this.getDate()).compareTo(DATE_FORMAT.parse(set.getDate()));
        }
        catch(ParseException e)
        {
            e.printStackTrace();
            // A date that cannot be parsed sorts after every date that can, and such dates
            // compare as equal, so the order stays consistent.
            boolean unknown = DATE_FORMAT.parse(this.getDate(), new ParsePosition(0)) == null;
            // E.g. comparing "2002-03-08" with "UNKNOWN_DATE": the second parse throws, unknown is
            // false for this set and true for the other, and Boolean.compare gives -1.
            return Boolean.compare(unknown, DATE_FORMAT.parse(set.getDate(), new ParsePosition(0)) == null);
        }
    }
    
    /**
     * Draws from the table filled by TableProbability.init; before that, total is 0 and the draw
     * throws IllegalArgumentException.
     */
    public static TableEntry pickRandomSet(Random random)
    {
        return PROBABILITY_TABLE.getSetEntry(random);
    }
}
