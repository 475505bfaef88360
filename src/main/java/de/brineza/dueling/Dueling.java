/*
 * Sets up the Dueling mod for Forge. The mod's items, blocks and built-in cards are static fields,
 * and the nested Handler adds them, the card dealer entity and four recipes to the game registries
 * when Forge fires the registry events. The lifecycle handlers then run in Forge's order: preInit
 * resolves the config file and the ydm data folder, loads the configuration through the proxy and
 * starts the NetWizard; init opens the network channel and registers nine message types and the
 * GUI handler; postInit puts BinderDataHelper on the event bus; server start and stop add a
 * command and save binder data. generateEconomyFile builds economy.json from Set.setList and reads
 * mainDir through the injected instance, so it needs preInit to have run.
 */
package de.brineza.dueling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.binder.BinderDataHelper;
import de.brineza.dueling.binder.ItemStorage;
import de.brineza.dueling.card.CardPatron;
import de.brineza.dueling.card.ItemCard;
import de.brineza.dueling.client.CreativeTabsCard;
import de.brineza.dueling.duel.BlockDueling;
import de.brineza.dueling.duel.tileentity.DuelHolderTileEntity;
import de.brineza.dueling.network.GuiHandler;
import de.brineza.dueling.network.MessageCollection;
import de.brineza.dueling.network.MessageDuelingClient;
import de.brineza.dueling.network.MessageDuelingInit;
import de.brineza.dueling.network.MessageDuelingServer;
import de.brineza.dueling.network.MessageStorageClient;
import de.brineza.dueling.network.MessageStorageServerCard;
import de.brineza.dueling.network.MessageStorageServerPage;
import de.brineza.dueling.network.MessageStorageServerPageEnd;
import de.brineza.dueling.network.MessageStorageServerSearch;
import de.brineza.dueling.recipe.RecipeDeckBox;
import de.brineza.dueling.recipe.RecipeEconomyDown;
import de.brineza.dueling.recipe.RecipeEconomyUp;
import de.brineza.dueling.recipe.RecipeRarityKit;
import de.brineza.dueling.set.EntityVillagerCards;
import de.brineza.dueling.set.ItemSet;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.SetPatron;
import de.brineza.dueling.wizard.NetWizard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

/**
 * The version, mod id and name come from the constants below; annotation values must be
 * compile-time constants, so these fields have to stay static final Strings with literal values.
 */
@Mod(version = Dueling.VERSION, modid = Dueling.MOD_ID, name = Dueling.NAME, guiFactory = "de.brineza.dueling.client.gui.GuiFactoryDueling", acceptedMinecraftVersions = "[1.12.2]")
public class Dueling
{
    public static final String VERSION = "0.12.0.106-1.12.2";
    public static final String MOD_ID = "dueling";
    public static final String VISUAL_MOD_ID = "YDM";
    public static final String NAME = "Dueling";
    
    public static final String[] CONTRIBUTORS =
    {
        "contributor_01",
        "contributor_02",
        "contributor_03",
        "contributor_04",
        "contributor_05",
        "contributor_06",
        "contributor_07",
        "contributor_08",
        "contributor_09",
        "contributor_10",
        "contributor_11",
        "contributor_12",
        "contributor_13",
        "contributor_14",
        "contributor_15",
        "contributor_16",
        "contributor_17",
        "contributor_18",
        "contributor_19",
        "contributor_20",
        "contributor_21",
        "contributor_22",
        "contributor_23",
        "contributor_24",
        "contributor_25",
        "contributor_26",
        "contributor_27",
        "contributor_28",
        "contributor_29",
        "contributor_30",
        "contributor_31"
    };
    
    /**
     * Tag keys for card and set data; keeping them here lets the code that writes a tag and the
     * code that reads it use the same spelling.
     */
    public static final String NBT_CARD_ID = "CardID";
    public static final String NBT_CARD_NAME = "CardName";
    public static final String NBT_CARD_RARITY = "CardRarity";
    public static final String NBT_CARD_SET_NUMBER = "CardSetNumber";
    public static final String NBT_SET_NAME = "SetName";
    public static final String NBT_SET_DATE = "SetDate";
    
    /**
     * Declared before every item and block because static fields are initialized in textual order,
     * and each item chain below passes tabCards; moved lower, those items would receive null.
     */
    public static final CreativeTabs tabCards = new CreativeTabsCard();
    
    public static final Item info = new ItemInfo().func_77655_b("dueling:info").setRegistryName(MOD_ID, "info").func_77637_a(tabCards);
    public static final Item shardSmall = new Item().func_77655_b("dueling:shardsmall").setRegistryName("dueling:shardsmall").func_77637_a(tabCards);
    public static final Item shard = new Item().func_77655_b("dueling:shard").setRegistryName("dueling:shard").func_77637_a(tabCards);
    public static final Item shardBig = new Item().func_77655_b("dueling:shardbig").setRegistryName("dueling:shardbig").func_77637_a(tabCards);
    public static final ItemDeckBox deckBox = (ItemDeckBox) new ItemDeckBox().func_77655_b("dueling:deck_box").setRegistryName(MOD_ID, "deck_box").func_77637_a(tabCards);
    public static final BlockDueling playField = (BlockDueling) new BlockDueling(Material.field_151573_f).func_149663_c("dueling:playfield").setRegistryName("dueling:playfield").func_149647_a(tabCards);
    public static final BlockCollection collection = (BlockCollection) new BlockCollection(Material.field_151573_f).func_149663_c("dueling:collection").setRegistryName("dueling:collection").func_149647_a(tabCards);
    /**
     * Takes its registry name from playField, so this line must stay below playField's
     * declaration; otherwise playField is still null here and the call throws NullPointerException
     * during class initialization.
     */
    public static final ItemBlock playFieldItem = (ItemBlock) new ItemBlock(playField).func_77655_b("dueling:itemplayfield").setRegistryName(playField.getRegistryName()).func_77637_a(tabCards);
    /**
     * Shares its registry name with the collection block, as the playfield item does; items and
     * blocks live in separate registries, so the shared names do not collide.
     */
    public static final ItemBlock collectionItem = (ItemBlock) new ItemBlock(collection).func_77655_b("dueling:itemcollection").setRegistryName(collection.getRegistryName()).func_77637_a(tabCards);
    public static final ItemSet set = (ItemSet) new ItemSet().func_77655_b("dueling:set").setRegistryName("dueling:set").func_77637_a(tabCards);
    public static final ItemCard card = (ItemCard) new ItemCard().func_77655_b("dueling:card").setRegistryName("dueling:card").func_77637_a(tabCards);
    public static final ItemStorage cardBinder = (ItemStorage) new ItemStorage().func_77655_b("dueling:card_binder").setRegistryName("dueling:card_binder").func_77637_a(tabCards);
    public static final ItemTraderPlacer traderPlacer = (ItemTraderPlacer) new ItemTraderPlacer().func_77655_b("dueling:trader_egg").setRegistryName("dueling:trader_egg").func_77637_a(tabCards);
    public static final ItemRarityKit rarityKit = (ItemRarityKit) new ItemRarityKit().func_77655_b("dueling:rarity_kit").setRegistryName("dueling:rarity_kit").func_77637_a(tabCards);
    
    //CARDS START
    
    public static final CardPatron pcard1 = (CardPatron) new CardPatron("p001", "Onomic: Wanderer With Two Tails").setMonster(true).setType("Monster").setSpecies("Beast-Warrior").setAttribute("FIRE").setStars("4").setMonsterTypes(new String[]{"Effect"}).setAtk("1800").setDef("1600")
            .setText("Can not be Destroyed by card effect. If this card is Special summoned: You may target 1 card on the field destroy it. You can only use this effect of \"Onomic: Wander With Two Tails\" once per turn. This card gains 100 ATK for each fire monster in the Graveyard.");
    
    /**
     * Pendulum scales are stored as bytes and the stars, ATK and DEF values as strings, as in the
     * other patron cards.
     */
    public static final CardPatron pcard2 = (CardPatron) new CardPatron("p002", "Onomic: Silent Fox").setMonster(true).setType("Monster").setPendulum(true).setPendulumLeft((byte) 6).setPendulumRight((byte) 6)
            .setPendulumText("Once Per turn, you can pay 2000 LP to Special Summon 1 \"Onomic:\" monster from your Deck or Graveyard. All \"Onomic\" Monsters you control gain 100 ATK for each FIRE monster In both players' Graveyard and on the field.")
            .setSpecies("Beast-Warrior").setAttribute("FIRE").setStars("3").setMonsterTypes(new String[]{"Pendulum", "Effect"}).setAtk("1300").setDef("1400")
            .setText("All of your opponent's monster lose 100 ATK and DEF x the monster's level.");
    
    public static final CardPatron pcard3 = (CardPatron) new CardPatron("p003", "Onomic: Thousand Year Beast").setMonster(true).setType("Monster").setFusion(true).setSpecies("Beast").setAttribute("FIRE").setStars("8").setMonsterTypes(new String[]{"Fusion", "Effect"}).setAtk("2600").setDef("3000")
            .setText("2 \"Onomic\" monsters\nMusts first be Special Summoned (from the Extra Deck) by sending the above cards you control to the Graveyard. (You do not use \"Polymerization\".) Once per turn during either player's turn you can banish one \"Onomic:\" card from your Graveyard, then target one card on the field: banish it. During your opponents turns you can tribute this card, then target 2 of your banished \"Onomic:\" monster with different names and Special summon them.");
    
    public static final CardPatron pcard4 = (CardPatron) new CardPatron("p004", "Onomic: Firespreader").setMonster(true).setType("Monster").setPendulum(true).setPendulumLeft((byte) 2).setPendulumRight((byte) 2)
            .setPendulumText("Your opponent cannot activate any cards in response to \"Onomic:\" monster effects.")
            .setSpecies("Warrior").setAttribute("FIRE").setStars("2").setMonsterTypes(new String[]{"Pendulum", "Effect"}).setAtk("1300").setDef("2000")
            .setText("When this monster is Normal  or Special summoned; You can add 1 \"Onomic: card from your Deck to your hand, except  \" Onomic: Firespreader\", and you cannot set cards for the rest of the turn. You can only use the effect of  \" Onomic: Firespreader\" once per turn. During the turn this effect is activated, you cannot special Summon Monster, except \"Onomic:\" monsters.");
    
    public static final CardPatron pcard5 = (CardPatron) new CardPatron("p005", "Onomic: Forest Fire").setSpell(true).setType("Spell").setProperty("Field")
            .setText("All \"Onomic:\" Monsters you control gain 200 ATK and DEF. All monsters on the field and in the Graveyard become FIRE Attribute. When this card is sent from the field to the Graveyard, Special summon up to 2 \"Onomic:\" monsters from your hand and/ or Graveyard in DEF. Position.");
    
    public static final CardPatron pcard6 = (CardPatron) new CardPatron("p006", "Onomic: Savior").setSpell(true).setType("Spell").setProperty("Continuous")
            .setText("While this card is on the field, during battle involving an \u201cOnomic\u201d monster, the battle damage becomes 0. When this card leaves the field, special summon 1 \u201cOnomic\u201d monster from your deck. While this card is in the graveyard, you can banish this card to excavate 4 cards from the top of your deck, and if any of those cards are \u201cOnomic\u201d monster, special summon as many \u201cOnomic\u201d monsters among them and send the rest of the cards to the graveyard. You can only use this effect of \u201cOnomic: Savour\u201d once per turn.");
    
    public static final CardPatron pcard7 = (CardPatron) new CardPatron("p007", "Onomic: Haragi, The Lone Wolf").setMonster(true).setType("Monster").setSpecies("Beast-Warrior").setAttribute("FIRE").setStars("4").setMonsterTypes(new String[]{"Effect"}).setAtk("1850").setDef("1600")
            .setText("When this card is normal summoned or flip summoned, you can add one Beast, Winged-Beast or Beast-Warrior from your deck to your hand. If \u201cOnomic: Wanderer With Two Tails\u201d is on the field while this card is in the graveyard, you can special summon this card and destory one card on the field. You can only use 1\u201cOnomic: Haragi, the lone wolf\u201deffect per turn, and only once that turn.");
    
    /**
     * A link monster has no DEF or stars here; it sets a link number and four link markers
     * instead.
     */
    public static final CardPatron pcard8 = (CardPatron) new CardPatron("p008", "Cybeast Corruption Dragon").setMonster(true).setType("Monster").setLink(true).setLinkMarkers(new String[]{"Top-Right", "Bottom-Left", "Bottom", "Bottom-Right"}).setSpecies("Cyberse").setAttribute("DARK").setMonsterTypes(new String[]{"Link", "Effect"}).setAtk("3000").setLinkNumber((byte) 4)
            .setText("2 + \"Cybyte\" / \"Cybeast\" Monsters\nWhen this card is Link Summoned; place a Corruption Counter on each of your opponent's monsters. During your main phase 1: You can place an opponent's monster that has a Corruption Counter in a zone this card points to and take control of it. That monster cannot attack while it has a Corruption Counter. If this card would be destroyed by an effect: You can tribute one of your monsters that has a Corruption Counter; negate that effect, and if you do, destory that card.");
    
    //CARDS END
    
    public static final SetPatron pset = new SetPatron();
    
    /**
     * Assigned at the start of preInit, so any code that logs before preInit runs finds it null;
     * volatile makes the assignment visible to reads on other threads.
     */
    public volatile static Logger logger;
    
    /**
     * Forge injects the mod object here; static code such as generateEconomyFile reaches the data
     * folders through this field.
     */
    @Mod.Instance
    public static Dueling instance;
    public Configuration configuration;
    
    /**
     * Forge fills this before preInit with ProxyClient on the client and Proxy on a dedicated
     * server, so the loadConfig, preInit and registerItemRenderer calls resolve to the side's own
     * proxy.
     */
    @SidedProxy(clientSide = "de.brineza.dueling.client.ProxyClient", serverSide = "de.brineza.dueling.Proxy")
    public static Proxy proxy;
    /**
     * Created and started in preInit; volatile, so the reference written there is seen by reads on
     * other threads.
     */
    public volatile NetWizard netWizard;
    
    /**
     * Set in preInit from the config directory's parent; the sub-folder and file fields below are
     * only paths, and preInit creates none of them except mainDir.
     */
    public File mainDir;
    public File cardsDir;
    public File setsDir;
    public File distributionsDir;
    public File versionsFile;
    public File economyFile;
    
    public String repo;
    public String user;
    public String branch;
    /**
     * Base addresses of the data repository and of the card image host (ydm.cfg).
     */
    public String repoHost;
    public String imageHost;
    
    public boolean updateFromRepo;
    /**
     * Set by NetWizard.start while the first download of the data runs (no local data yet); it
     * stays set if that download fails.
     */
    public static boolean isDoingFirstInit = false;
    
    /**
     * Null until init creates it, so nothing may send messages before the init phase.
     */
    public static SimpleNetworkWrapper channel;
    public static Random random;
    public static boolean makeVillagersInvulnerable;
    public static boolean makeVillagersTotalInvulnerable;
    public static boolean disableCrafting;
    public static boolean economySplit;
    public static boolean villagersBreed;
    public static boolean villagersFreeze;
    public static int offerAmmount;
    public static double rarityModifierBoosterPacks;
    public static double rarityModifierStructureDecks;
    public static double rarityModifier;
    public static boolean debugOutputRarities;
    /**
     * Defaults used when nothing else assigns them: a save interval of 1 and no save message.
     */
    public static int saveInterval = 1;
    public static boolean saveMessage = false;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws Exception
    {
        // Created first so that code running later in preInit, including the NetWizard, can use
        // it.
        random = new Random();
        
        logger = event.getModLog();
        
        File configFile = new File(event.getModConfigurationDirectory().getAbsolutePath() + "/ydm.cfg");
        
        // An empty file is created so that a first launch has a file for the Configuration to read
        // and write.
        if (!configFile.exists())
        {
            configFile.createNewFile();
        }
        
        // The data folder is a sibling of the config directory named ydm, e.g. a config dir of
        // /game/config gives /game/ydm; mkdir creates only that one level, which is enough because
        // the parent already exists.
        String dataPath = event.getModConfigurationDirectory().getParentFile().getAbsolutePath() + "/ydm";
        mainDir = new File(dataPath);
        if (!mainDir.exists())
        {
            mainDir.mkdir();
        }
        
        cardsDir = new File(dataPath + "/cards");
        setsDir = new File(dataPath + "/sets");
        distributionsDir = new File(dataPath + "/distributions");
        versionsFile = new File(dataPath + "/version.json");
        economyFile = new File(dataPath + "/economy.json");
        
        // The configuration is loaded before the NetWizard starts and before proxy.preInit runs,
        // so both see the values read from the file.
        configuration = new Configuration(configFile);
        proxy.loadConfig(configuration);
        
        logger.log(Level.INFO, "YDM cards dir: " + cardsDir.getAbsolutePath());
        logger.log(Level.INFO, "YDM sets dir: " + setsDir.getAbsolutePath());
        logger.log(Level.INFO, "YDM distributions dir: " + distributionsDir.getAbsolutePath());
        logger.log(Level.INFO, "YDM versions file: " + versionsFile.getAbsolutePath());
        logger.log(Level.INFO, "YDM economy file: " + economyFile.getAbsolutePath());
        
        // Started after all paths are set and the configuration is loaded, because start receives
        // this object and works from those fields.
        netWizard = new NetWizard();
        netWizard.start(this);
        
        proxy.preInit(event);
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Registered under the same id as the playfield block's registry name.
        GameRegistry.registerTileEntity(DuelHolderTileEntity.class, "dueling:playfield");
        
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(Dueling.MOD_ID);
        
        // The discriminators 0 to 8 must be unique on this channel and registered in this order on
        // both client and server; the Side argument names the side whose handler processes the
        // message, so the server handles 0 and 3 and 5 to 8, the client 1, 2 and 4.
        channel.registerMessage(MessageDuelingServer.MessageHandlerDuelingServer.class, MessageDuelingServer.class, 0, Side.SERVER);
        channel.registerMessage(MessageDuelingClient.MessageHandlerDuelingClient.class, MessageDuelingClient.class, 1, Side.CLIENT);
        channel.registerMessage(MessageDuelingInit.MessageHandlerDuelingInit.class, MessageDuelingInit.class, 2, Side.CLIENT);
        
        channel.registerMessage(MessageCollection.MessageHandlerCollection.class, MessageCollection.class, 3, Side.SERVER);
        
        channel.registerMessage(MessageStorageClient.MessageHandlerStorageClient.class, MessageStorageClient.class, 4, Side.CLIENT);
        channel.registerMessage(MessageStorageServerPage.MessageHandlerStorageServerPage.class, MessageStorageServerPage.class, 5, Side.SERVER);
        channel.registerMessage(MessageStorageServerCard.MessageHandlerStorageServerCard.class, MessageStorageServerCard.class, 6, Side.SERVER);
        channel.registerMessage(MessageStorageServerSearch.MessageHandlerStorageServerSearch.class, MessageStorageServerSearch.class, 7, Side.SERVER);
        channel.registerMessage(MessageStorageServerPageEnd.MessageHandlerStorageServerPageEnd.class, MessageStorageServerPageEnd.class, 8, Side.SERVER);
        
        // Binds the GuiHandler to this mod instance, so GUI open requests for this mod are routed
        // to it.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
    }
    
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        // Registered in postInit, so BinderDataHelper's event methods receive no events fired
        // before this phase.
        MinecraftForge.EVENT_BUS.register(BinderDataHelper.INSTANCE);
    }
    
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        // Registered anew on each server start, since Forge's command list belongs to the running
        // server.
        event.registerServerCommand(new CommandForceRotation());
    }
    
    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event)
    {
        // Binder data is saved while the server stops; any exception is printed and swallowed so
        // shutdown continues, and the data from that run may then be left unsaved.
        try
        {
            BinderDataHelper.INSTANCE.saveToWorld();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Keeps today's date and clears the hour, minute and second fields; the deprecated Date
     * setters work in the JVM's default time zone, so "today" is the local day.
     */
    public static Date getCurrentDateForVillager()
    {
        Date date = new Date();
        date.setSeconds(0);
        date.setMinutes(0);
        date.setHours(0);
        return date;
    }
    
    /**
     * Writes economy.json into mainDir, the same path as economyFile, so instance must already
     * have run preInit. Each set of a known type gets one entry whose weight depends on the total
     * set count and its position in its sorted type list; the weights' sum is stored as total.
     */
    public static void generateEconomyFile()
    {
        File probFile = new File(instance.mainDir.getAbsolutePath() + "/economy.json");
        
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        
        ArrayList<Set> boosterPacks = new ArrayList<>();
        ArrayList<Set> battlePacks = new ArrayList<>();
        ArrayList<Set> structureDecks = new ArrayList<>();
        ArrayList<Set> duelistPacks = new ArrayList<>();
        ArrayList<Set> goldSeries = new ArrayList<>();
        
        // Counts every set, including those whose type matches none of the five groups below; such
        // sets get no entry but still raise every base weight.
        int division = Set.setList.size();
        
        for (Set set : Set.setList)
        {
            if (set.getType().equals("Booster Pack"))
            {
                boosterPacks.add(set);
            }
            else if (set.getType().equals("Battle Pack"))
            {
                battlePacks.add(set);
            }
            else if (set.getType().equals("Structure Deck"))
            {
                structureDecks.add(set);
            }
            else if (set.getType().equals("Duelist Pack"))
            {
                duelistPacks.add(set);
            }
            else if (set.getType().equals("Gold Series"))
            {
                goldSeries.add(set);
            }
        }
        
        // Sorting uses Set's natural ordering, so an entry's index, and with it its weight,
        // follows that ordering rather than the order of Set.setList.
        Collections.sort(boosterPacks);
        Collections.sort(battlePacks);
        Collections.sort(structureDecks);
        Collections.sort(duelistPacks);
        Collections.sort(goldSeries);
        
        long total = 0L;
        long totalType1 = 0L;
        long totalType2 = 0L;
        long totalType3 = 0L;
        long totalType4 = 0L;
        long totalType5 = 0L;
        
        // each set type starts at its own base weight, which then grows with the set's position in the sorted list
        int offset = division / 4;
        final String set_weight = "set_weight";
        final String set_name = "set_name";
        final String cost = "cost";
        final String max_ammount = "max_ammount";
        
        // With 100 sets the booster base is 100 / 4 = 25, so boosters weigh 25, 26, 27 and so on,
        // each worth cost 1 and a max_ammount of 24.
        for (int i = 0; i < boosterPacks.size(); i++)
        {
            int weight = offset + i;
            total += weight;
            totalType1 += weight;
            
            JsonObject entry = new JsonObject();
            
            entry.addProperty(set_weight, weight);
            entry.addProperty(set_name, boosterPacks.get(i).getName());
            entry.addProperty(cost, 1);
            entry.addProperty(max_ammount, 3 * 8);
            
            array.add(entry);
            
        }
        
        // Integer division: with 100 sets this is 50 - 12 = 38, and each further battle pack adds
        // 5, giving 38, 43, 48 and so on.
        offset = division / 2 - division / 8;
        
        for (int i = 0; i < battlePacks.size(); i++)
        {
            int weight = offset + i * 5;
            total += weight;
            totalType2 += weight;
            
            JsonObject entry = new JsonObject();

            entry.addProperty(set_weight, weight);
            entry.addProperty(set_name, battlePacks.get(i).getName());
            entry.addProperty(cost, 1);
            entry.addProperty(max_ammount, 1 * 8);
            
            array.add(entry);
        }
        
        // With 100 sets structure decks start at 33 and rise by 3; they are the only group with
        // cost 2, and their max_ammount is 4.
        offset = division / 3;
        
        for (int i = 0; i < structureDecks.size(); i++)
        {
            int weight = offset + i * 3;
            total += weight;
            totalType3 += weight;
            
            JsonObject entry = new JsonObject();
            
            entry.addProperty(set_weight, weight);
            entry.addProperty(set_name, structureDecks.get(i).getName());
            entry.addProperty(cost, 2);
            entry.addProperty(max_ammount, 4);
            
            array.add(entry);
        }
        
        // Duelist packs and, below, gold series both start at half the set count and rise by 1,
        // e.g. 50, 51, 52 for 100 sets.
        offset = division / 2;
        
        for (int i = 0; i < duelistPacks.size(); i++)
        {
            int weight = offset + i;
            total += weight;
            totalType4 += weight;
            
            JsonObject entry = new JsonObject();
            
            entry.addProperty(set_weight, weight);
            entry.addProperty(set_name, duelistPacks.get(i).getName());
            entry.addProperty(cost, 1);
            entry.addProperty(max_ammount, 2 * 8);
            
            array.add(entry);
        }
        
        offset = division / 2;
        
        for (int i = 0; i < goldSeries.size(); i++)
        {
            int weight = offset + i;
            total += weight;
            totalType5 += weight;
            
            JsonObject entry = new JsonObject();
            
            entry.addProperty(set_weight, weight);
            entry.addProperty(set_name, goldSeries.get(i).getName());
            entry.addProperty(cost, 1);
            entry.addProperty(max_ammount, 1 * 8);
            
            array.add(entry);
        }
        
        // Prints each group's share of the total weight beside its share of the set count; with no
        // sets, total and the list size are both 0 and the float divisions print NaN.
        System.out.println((float) totalType1 / total + " " + ((float) boosterPacks.size()) / Set.setList.size() + " " + "Booster Pack" + " ||");
        System.out.println((float) totalType2 / total + " " + ((float) battlePacks.size()) / Set.setList.size() + " " + "Battle Pack" + " ||");
        System.out.println((float) totalType3 / total + " " + ((float) structureDecks.size()) / Set.setList.size() + " " + "Structure Deck" + " ||");
        System.out.println((float) totalType4 / total + " " + ((float) duelistPacks.size()) / Set.setList.size() + " " + "Duelist Pack" + " ||");
        System.out.println((float) totalType5 / total + " " + ((float) goldSeries.size()) / Set.setList.size() + " " + "Gold Series" + " ||");
        
        // Each entry's printed share is its own weight divided by total, e.g. a weight of 25 out
        // of a total of 5000 prints 0.005.
        for (int i = 0; i < array.size(); i++)
        {
            JsonObject o = array.get(i).getAsJsonObject();
            System.out.println("------------------------------------------------------------------------------ ||");
            System.out.println(o.get(set_name).getAsString() + " ||");
            System.out.println((float) o.get(set_weight).getAsInt() / total + " ||");
        }
        
        // The file holds a total count and one array whose entries carry set_weight, set_name,
        // cost and max_ammount, listed boosters first, then battle packs, structure decks, duelist
        // packs and gold series.
        object.addProperty("total", total);
        object.add("array", array);
        
        try
        {
            // An IOException is printed and not rethrown, so callers are not told when the file
            // was not written.
            NetWizard.writeJsonToFile(probFile, object);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * EventBusSubscriber puts this class's static methods on the Forge event bus without an
     * explicit register call; Forge fires the block registry event before the item one, so the
     * blocks exist when their item forms are registered.
     */
    @Mod.EventBusSubscriber
    public static class Handler
    {
        @SubscribeEvent
        public static void registerItems(RegistryEvent.Register<Item> event)
        {
            IForgeRegistry<Item> registry = event.getRegistry();
            registry.register(Dueling.info);
            // Each item is registered and then given its model through the proxy; the string is
            // the model name and the number is the item metadata it applies to.
            proxy.registerItemRenderer(Dueling.info, 0, "back", Dueling.MOD_ID);
            
            registry.register(Dueling.traderPlacer);
            proxy.registerItemRenderer(Dueling.traderPlacer, 0, "trader_egg", Dueling.MOD_ID);
            
            registry.register(Dueling.shardSmall);
            proxy.registerItemRenderer(Dueling.shardSmall, 0, "shardsmall", Dueling.MOD_ID);
            
            registry.register(Dueling.shard);
            proxy.registerItemRenderer(Dueling.shard, 0, "shard", Dueling.MOD_ID);
            
            registry.register(Dueling.shardBig);
            proxy.registerItemRenderer(Dueling.shardBig, 0, "shardbig", Dueling.MOD_ID);
            
            registry.register(Dueling.cardBinder);
            proxy.registerItemRenderer(Dueling.cardBinder, 0, "card_binder", Dueling.MOD_ID);
            registry.register(Dueling.playFieldItem);
            proxy.registerItemRenderer(Dueling.playFieldItem, 0, "playfield", Dueling.MOD_ID);
            
            registry.register(Dueling.collectionItem);
            proxy.registerItemRenderer(Dueling.collectionItem, 0, "collection", Dueling.MOD_ID);
            
            registry.register(Dueling.deckBox);
            // The deck box gets one model per VARIANTS entry, with the array index used as the
            // metadata, so adding a variant only needs a new array entry and its model.
            for (int type = 0; type < ItemDeckBox.VARIANTS.length; type++)
            {
                proxy.registerItemRenderer(Dueling.deckBox, type, "deck_box_" + ItemDeckBox.VARIANTS[type], Dueling.MOD_ID);
            }
            
            registry.register(Dueling.rarityKit);
            proxy.registerItemRenderer(Dueling.rarityKit, 0, "rarity_kit", Dueling.MOD_ID);
            
            registry.register(Dueling.set);
            // Metadata 0, 1 and 2 of the set item all use the same "set" model.
            proxy.registerItemRenderer(Dueling.set, 0, "set", Dueling.MOD_ID);
            proxy.registerItemRenderer(Dueling.set, 1, "set", Dueling.MOD_ID);
            proxy.registerItemRenderer(Dueling.set, 2, "set", Dueling.MOD_ID);
            
            registry.register(Dueling.card);
            proxy.registerItemRenderer(Dueling.card, 0, "card", Dueling.MOD_ID);
        }
        
        @SubscribeEvent
        public static void registerBlocks(RegistryEvent.Register<Block> event)
        {
            IForgeRegistry<Block> registry = event.getRegistry();
            registry.register(Dueling.playField);
            registry.register(Dueling.collection);
        }
        
        @SubscribeEvent
        public static void registerEntities(RegistryEvent.Register<EntityEntry> event)
        {
            IForgeRegistry<EntityEntry> registry = event.getRegistry();
            // The card dealer entity is registered under the same id that the spawn egg below
            // refers to.
            registry.register(new EntityEntry(EntityVillagerCards.class, "dueling:cardsdealer").setRegistryName("dueling:cardsdealer"));
            EntityRegistry.registerEgg(new ResourceLocation("dueling:cardsdealer"), 1, 1);
        }
        
        @SubscribeEvent
        public static void registerRecipes(RegistryEvent.Register<IRecipe> event)
        {
            IForgeRegistry<IRecipe> registry = event.getRegistry();
            
            // Each recipe gets its own registry name; two recipes with the same name would collide
            // in the recipe registry.
            registry.register(new RecipeEconomyUp().setRegistryName(new ResourceLocation("dueling:recipeEconomyUp")));
            registry.register(new RecipeEconomyDown().setRegistryName(new ResourceLocation("dueling:recipeEconomyDown")));
            registry.register(new RecipeDeckBox().setRegistryName(new ResourceLocation("dueling:recipeDeckBox")));
            registry.register(new RecipeRarityKit().setRegistryName(new ResourceLocation("dueling:recipeRarityKit")));
        }
    }
}
