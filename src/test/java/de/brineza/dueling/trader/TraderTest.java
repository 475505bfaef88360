/*
 * Boots a game with two offers a day, places one card trader by using a trader egg, and keeps that
 * trader and the client in static fields for every test. The trader's recipe list, read for the
 * client's server player, holds the current day's offers first and the next day's after them, the
 * latter disabled. Tests also move the trader's day, run the rotation command, copy a trader
 * through NBT, and switch Dueling's static flags for damage, breeding and the economy recipes.
 */
package de.brineza.dueling.trader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.set.EntityVillagerCards;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.TableEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The card trader (placed with the trader egg, two offers a day), the rotation command and the
 * economy recipes.
 */
public class TraderTest
{
	@TempDir
	static File dir;
	static Game game;
	static Client client;
	static EntityVillagerCards trader;
	
	@BeforeAll
	static void boot() throws Exception
	{
		game = DataFolder.boot(dir, DataFolder.standard(), "[villagers]", "offerAmmount=2");
		client = game.connect("P");
		client.give(new ItemStack(Dueling.traderPlacer, 2));
		client.useItemOn(new BlockPos(3, 60, 3), EnumFacing.UP, EnumHand.MAIN_HAND);
		
		// If the loaded entity list held several traders, the last one found would be kept.
		for(Entity e : game.world().field_72996_f)
		{
			if(e instanceof EntityVillagerCards)
			{
				trader = (EntityVillagerCards) e;
			}
		}
	}
	
	static List<String> offers()
	{
		List<String> names = new ArrayList<String>();
		for(MerchantRecipe r : trader.func_70934_b(client.serverPlayer()))
		{
			names.add(Dueling.set.getSetName(r.func_77397_d()));
		}
		return names;
	}
	
	static ItemStack find(Item item)
	{
		// Searches the 36 main inventory slots in order and returns the first matching stack, or
		// the empty stack when no slot holds the item.
		for(int i = 0; i < 36; i++)
		{
			if(client.serverPlayer().field_71071_by.func_70301_a(i).func_77973_b() == item)
			{
				return client.serverPlayer().field_71071_by.func_70301_a(i);
			}
		}
		return ItemStack.field_190927_a;
	}
	
	@Test
	void eggPlacesFrozenTraderSellingPacksFromTheTable()
	{
		// The trader stands at y 61, one block above the clicked block at y 60, and its movement
		// speed is zero.
		assertEquals(61.0, trader.field_70163_u);
		assertTrue(trader.frozen);
		assertEquals(0.0, trader.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		assertEquals(1, client.serverPlayer().field_71071_by.func_70301_a(0).func_190916_E());
		
		// Today's two offers cost and sell out as the table says; tomorrow's two are shown disabled.
		MerchantRecipeList recipes = trader.func_70934_b(client.serverPlayer());
		// With offerAmmount 2 the list has 2 + 2 = 4 recipes: indices 0 and 1 are today's, usable
		// up to the table's maximum, and 2 and 3 are tomorrow's, with zero uses and disabled.
		assertEquals(4, recipes.size());
		for(int i = 0; i < 4; i++)
		{
			MerchantRecipe r = recipes.get(i);
			TableEntry entry = Set.PROBABILITY_TABLE.map.get(Dueling.set.getSetName(r.func_77397_d()));
			assertEquals(Items.field_151166_bC, r.func_77394_a().func_77973_b());
			assertEquals(entry.getCost(), r.func_77394_a().func_190916_E());
			assertEquals(i < 2 ? entry.getMaxAmmount() : 0, r.func_180320_f());
			assertEquals(i >= 2, r.func_82784_g());
		}
		
		client.selectSlot(1);
		client.give(new ItemStack(Items.field_151166_bC, 10));
		assertTrue(client.trade(trader, 0));
		ItemStack pack = find(Dueling.set);
		assertEquals(Dueling.set.getSetName(recipes.get(0).func_77397_d()), Dueling.set.getSetName(pack));
		assertEquals(0, pack.func_77952_i());
		// Paying 10 emeralds for an offer that costs c leaves 10 - c in the inventory, and the
		// bought pack starts unopened at damage 0.
		assertEquals(10 - recipes.get(0).func_77394_a().func_190916_E(), find(Items.field_151166_bC).func_190916_E());
	}
	
	@Test
	void offersStayWithinTheDayAndMoveOnNextDayAndByCommand()
	{
		List<String> today = offers();
		assertEquals(today, offers());
		
		// Moving the stored date back one day makes the offers rotate: if today's were A, B, C, D,
		// the next day's are C, D, E, F.
		trader.current = new Date(trader.current.getTime() - 24 * 60 * 60 * 1000L);
		List<String> nextDay = offers();
		assertEquals(today.subList(2, 4), nextDay.subList(0, 2));
		
		// The command sent by the player leaves the offers unchanged, while the same command run
		// by the game moves them on by one day.
		client.command("forcerotation");
		assertEquals(nextDay, offers());
		game.command("forcerotation");
		assertEquals(nextDay.subList(2, 4), offers().subList(0, 2));
	}
	
	@Test
	void traderBuiltByTheGameKeepsItsOffersThroughASave()
	{
		// The game builds a trader of a spawn egg or a save with the World-only constructor.
		EntityVillagerCards spawned = new EntityVillagerCards(game.world());
		EntityVillagerCards loaded = new EntityVillagerCards(game.world());
		// One trader's written NBT is read into another trader built with the World-only
		// constructor, and the copy still produces all four offers.
		loaded.func_70020_e(spawned.func_189511_e(new NBTTagCompound()));
		assertEquals(4, loaded.func_70934_b(client.serverPlayer()).size());
	}
	
	@Test
	void invulnerabilityAndBreedingFollowTheConfig()
	{
		assertFalse(trader.func_70097_a(DamageSource.field_76377_j, 1.0F));
		Dueling.makeVillagersInvulnerable = false;
		// With plain invulnerability off, the first damage source hurts the trader, while total
		// invulnerability still refuses the second; these flags are not reset afterwards.
		assertTrue(trader.func_70097_a(DamageSource.field_76377_j, 1.0F));
		Dueling.makeVillagersTotalInvulnerable = true;
		assertFalse(trader.func_70097_a(DamageSource.field_76380_i, 1.0F));
		
		assertNull(game.breed(trader, trader));
		Dueling.villagersBreed = true;
		assertTrue(game.breed(trader, trader) instanceof EntityVillagerCards);
	}
	
	@Test
	void economyRecipesMatchOnlyTheirGridsAndFollowTheSplit()
	{
		ItemStack shard = new ItemStack(Dueling.shard);
		ItemStack emerald = new ItemStack(Items.field_151166_bC);
		ItemStack big = new ItemStack(Dueling.shardBig);
		client.selectSlot(7);
		client.give(new ItemStack(Items.field_151166_bC));
		client.selectSlot(8);
		client.give(new ItemStack(Dueling.shard, 18));
		
		// Eight shards make nothing, nine make an emerald, and an emerald alone in the centre
		// slot, index 4, makes nine; with the split on, nine shards make a big shard, a lone
		// emerald gives nothing, and a big shard gives nine.
		assertTrue(client.craft(shard, shard, shard, shard, shard, shard, shard, shard).func_190926_b());
		assertEquals(Items.field_151166_bC, client.craft(shard, shard, shard, shard, shard, shard, shard, shard, shard).func_77973_b());
		assertEquals(9, client.craft(null, null, null, null, emerald).func_190916_E());
		
		Dueling.economySplit = true;
		assertEquals(Dueling.shardBig, client.craft(shard, shard, shard, shard, shard, shard, shard, shard, shard).func_77973_b());
		assertTrue(client.craft(emerald).func_190926_b());
		assertEquals(9, client.craft(big).func_190916_E());
		Dueling.economySplit = false;
	}
}
