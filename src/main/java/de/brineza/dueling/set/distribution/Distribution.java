/*
 * Turns a set's card list into a randomized pack. A subclass supplies a Pull naming rarities and
 * how many cards of each. getDistribution sorts the set's cards into buckets by rarity, draws the
 * requested number per rarity by removing random entries, then appends the pack of every
 * registered subset. Cards are sorted twice: once into buckets parallel to the pull's rarities,
 * and once into EnumRarity-indexed buckets used as a fallback when a pull bucket runs dry. Each
 * instance with a non-empty name registers itself in a shared static list, which
 * getDistribution(String) searches by name.
 */
package de.brineza.dueling.set.distribution;

import de.brineza.dueling.set.EnumRarity;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.SetCardEntry;

import java.util.ArrayList;
import java.util.Random;

public abstract class Distribution
{
    /**
     * Filled by the constructor. Lookups read each entry's name at search time, so a name assigned
     * after construction is still found.
     */
    public static ArrayList<Distribution> distributionsList = new ArrayList<Distribution>();
    
    /**
     * Returns the first registered entry whose name matches. With no match it returns a fresh
     * DistributionNull rather than null, and that instance stays unregistered because its name is
     * empty.
     */
    public static Distribution getDistribution(String distribution)
    {
        for (Distribution d : distributionsList)
        {
            if (d.name.equals(distribution))
            {
                return d;
            }
        }
        return new DistributionNull();
    }
    
    public String name;
    
    public Distribution(String s)
    {
        this.name = s;
        // Empty names are kept out of the registry.
        if (!s.isEmpty())
        {
            distributionsList.add(this);
        }
    }
    
    public abstract Pull getAvailableRarities(Set set, Random random);
    
    public ArrayList<SetCardEntry> getDistribution(Set set, Random random)
    {
        ArrayList<SetCardEntry> cards = set.cardsList;
        Pull pull = getAvailableRarities(set, random);
        // rarities and counts are parallel arrays: counts[i] cards are drawn for rarities[i].
        String[] rarities = pull.rarities;
        int[] ammounts = pull.counts;
        getTotalCount(ammounts);
        
        ArrayList<SetCardEntry>[] lists = this.getPrimaryCardsListsForRarities(rarities, cards, ammounts), secondaryLists = this.getSecondaryCardsListsForRarities(rarities, cards, ammounts);
        
        ArrayList<SetCardEntry> distribution = new ArrayList<SetCardEntry>();
        
        int idx = 0;
        
        for (int i = 0; i < rarities.length; i++)
        {
            int ammount = ammounts[i];
            // Each draw removes the card from its bucket, so one primary bucket never yields the
            // same entry twice; counts {4,1} give four draws from bucket 0, then one from bucket
            // 1.
            for (int j = 0; j < ammount; j++)
            {
                distribution.add(getRandomCard(lists, secondaryLists, random, rarities[i], i));
                idx++;
            }
        }
        
        // Subset packs are appended after this set's own cards, and subset names with no
        // registered set are skipped.
        for (String sub : set.subSets)
        {
            Set subSet = Set.getSet(sub);
            if (subSet != null)
            {
                Distribution d = subSet.getDistribution();
                
                if (d != null)
                {
                    distribution.addAll(d.getDistribution(subSet, random));
                }
            }
        }
        
        return distribution;
    }
    
    /**
     * Draws one card for pull position i, falling back to the EnumRarity-indexed buckets when the
     * primary bucket is empty. Returns null if every fallback bucket is empty too.
     */
    public SetCardEntry getRandomCard(ArrayList<SetCardEntry>[] lists, ArrayList<SetCardEntry>[] secondaryLists, Random random, String rarity, int i)
    {
        ArrayList<SetCardEntry> list = lists[i];
        SetCardEntry card = null;
        if (list.size() <= 0)
        {
            // No card of the wanted rarity left: try the next higher rarities, then the lower ones
            lists = secondaryLists;
            // Pull positions do not line up with EnumRarity order, so i is replaced by the
            // rarity's own index; index 2 of 5 buckets searches 2, 3, 4, then 1, 0.
            i = EnumRarity.getRarityForString(rarity).index;
            ArrayList<SetCardEntry> secondaryList;
            
            for (int j = i; j < lists.length; j++)
            {
                secondaryList = lists[j];
                if (secondaryList.size() > 0)
                {
                    card = getRandomCard(secondaryList, random);
                    break;
                }
            }
            
            if (card == null)
            {
                for (int j = i - 1; j >= 0; j--)
                {
                    secondaryList = lists[j];
                    if (secondaryList.size() > 0)
                    {
                        card = getRandomCard(secondaryList, random);
                        break;
                    }
                }
            }
        }
        else
        {
            card = getRandomCard(list, random);
        }
        return card;
    }
    
    public int getTotalCount(int[] raritiesAmmount)
    {
        int ret = 0;
        for (int i : raritiesAmmount)
        {
            ret += i;
        }
        return ret;
    }
    
    /**
     * A card lands only in the first bucket whose rarity string equals its own. Cards of rarities
     * absent from the pull are left out, and a rarity repeated in the pull leaves its later bucket
     * empty.
     */
    public ArrayList<SetCardEntry>[] getPrimaryCardsListsForRarities(String[] rarities, ArrayList<SetCardEntry> cards, int[] ammounts)
    {
        ArrayList<SetCardEntry>[] lists = new ArrayList[rarities.length];
        for (int i = 0; i < lists.length; i++)
        {
            lists[i] = new ArrayList<SetCardEntry>();
        }
        
        for (SetCardEntry card : cards)
        {
            for (int i = 0; i < lists.length; i++)
            {
                if (rarities[i].equals(card.getRarity()))
                {
                    lists[i].add(card);
                    break;
                }
            }
        }
        
        return lists;
    }
    
    public ArrayList<SetCardEntry>[] getSecondaryCardsListsForRarities(String[] rarities, ArrayList<SetCardEntry> cards, int[] ammounts)
    {
        ArrayList<SetCardEntry>[] lists = new ArrayList[EnumRarity.AMT];
        for (int i = 0; i < lists.length; i++)
        {
            lists[i] = new ArrayList<SetCardEntry>();
        }
        
        for (SetCardEntry card : cards)
        {
            EnumRarity rarity = EnumRarity.getRarityForString(card.getRarity());
            int index = rarity.index;
            // One bucket exists per EnumRarity value, and cards whose rarity maps to index -1 are
            // dropped.
            if (index > -1)
            {
                lists[index].add(card);
            }
        }
        
        return lists;
    }
    
    /**
     * Removes and returns a uniformly chosen entry. Callers check size > 0 first, because
     * nextInt(0) throws.
     */
    public SetCardEntry getRandomCard(ArrayList<SetCardEntry> list, Random random)
    {
        return list.remove(random.nextInt(list.size()));
    }
    
    /**
     * True exactly when the list is empty; the rarity argument does not change the result.
     */
    public boolean pullFromNextRarityIfNull(EnumRarity rarity, ArrayList<SetCardEntry> list)
    {
        return list.size() < 1 ? true : false;
    }
}
