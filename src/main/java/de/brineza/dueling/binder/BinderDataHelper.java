/*
 * Keeps binder contents, lists of item stacks keyed by an integer id, in memory and stores them as
 * JSON files under the world save folder. On overworld load, init reads each binder folder into
 * the map, copies unreadable ones to an error folder and sets the next free id. The set method
 * marks an id as changed, and overworld save events write the changed binders once every
 * saveInterval saves. Each binder folder holds numbered chunk files of up to 100 stacks. Stacks
 * reach disk through saveTag, which turns an NBT tree into nested JSON objects of type, value and
 * key, and come back through loadTag, which reverses it.
 */
package de.brineza.dueling.binder;

import com.google.common.io.Files;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.wizard.NetWizard;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagLongArray;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BinderDataHelper
{
    /**
     * Shared instance that the static get, set and id methods work on, so all binder data lives in
     * this one object.
     */
    public static final BinderDataHelper INSTANCE = new BinderDataHelper();
    
    /**
     * Binder folders are named with this prefix and the id, and their chunk files are named with a
     * number and FILE_END.
     */
    public static final String FILE_BEGIN = "card_binder_";
    public static final String FILE_END = ".json";
    
    /**
     * JSON property names: the id and data are written per chunk file, the array holds the stacks,
     * and type, value and key describe one NBT tag.
     */
    public static final String KEY_CURRENT_ID = "current_id";
	public static final String KEY_ARRAY = "array";
	public static final String KEY_ID = "id";
	public static final String KEY_DATA = "data";
	
	public static final String KEY_VALUE = "value";
	public static final String KEY_TYPE = "type";
	public static final String KEY_KEY = "key";
	
	/**
	 * Binder id to its stacks, filled by loadEntry and set, and read by get and saveToWorld.
	 */
	private HashMap<Integer, NonNullList<ItemStack>> map;
	/**
	 * Ids passed to set since the last successful save; saveToWorld writes only these.
	 */
	private ArrayList<Integer> changes;
	/**
	 * Next id that id() hands out; init sets it one above the largest id it loaded.
	 */
	public int currentID;
	
	/**
	 * Save root seen at the last fetchFile; init compares it with the current root to tell whether
	 * this world is already loaded.
	 */
	public File worldFile;
	public File dataDir;
	public File errorDir;
	
	public BinderDataHelper()
	{
		this.map = new HashMap<>();
		this.changes = new ArrayList<>();
	}
	
	public void init()
	{
		// Skips reloading when the save root has not changed, so a second load event for the same
		// world keeps unsaved changes in the map.
		if(this.worldFile != null)
		{
			File f = this.getWorldFile();
			
			if(f.getAbsolutePath().equals(this.worldFile.getAbsolutePath()))
			{
				//if already initialized => return
				return;
			}
		}
		
		// A different world: drop the previous world's binders, pending changes and id counter
		// before reading the new folder.
		this.map.clear();
		this.changes.clear();
		this.currentID = 0;
		this.fetchFile();
		
		if(this.dataDir.exists())
		{
			for(File file : this.dataDir.listFiles())
			{
				try {
					// Entries without the prefix are skipped; each binder is a folder that
					// loadEntry reads chunk by chunk.
					if(file.getName().startsWith(FILE_BEGIN))
					{
						int id = this.loadEntry(file);
						// Keeps currentID above every loaded id, e.g. loaded ids 0, 4 and 2 leave
						// it at 5.
						if(this.currentID <= id)
						{
							this.currentID = id + 1;
						}
					}
				} catch (Exception e1) {
					Dueling.logger.error("Failed loading binder file " + file.getAbsolutePath());
					e1.printStackTrace();

					try {
						// Copies the failed entry into the error folder with the current time in
						// its name, so repeated failures of one binder keep separate copies.
						Files.copy(file, new File(this.errorDir.getAbsolutePath() + "/" + file.getName().replaceAll(FILE_END, "") + "_" + System.currentTimeMillis() + FILE_END));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		else
		{
			// mkdir only creates the last folder; fetchFile has already set the parent from the
			// save root.
			this.dataDir.mkdir();
		}
	}
	
	/**
	 * Derives both binder folders from the current save root; init calls it before it reads
	 * dataDir.
	 */
	public void fetchFile()
	{
		this.worldFile = this.getWorldFile();
		this.dataDir = new File(this.worldFile.getAbsolutePath() + "/card_binders");
		this.errorDir = new File(this.worldFile.getAbsolutePath() + "/card_binders_error");
		
		if(!this.errorDir.exists())
		{
			this.errorDir.mkdir();
		}
	}
	
	public File getWorldFile()
	{
		return DimensionManager.getCurrentSaveRootDirectory();
	}
	
	/**
	 * Save events left before the next write; it starts at 0, so the first overworld save writes.
	 */
	public int saveTime = 0;
	
	@SubscribeEvent
	public void worldSave(WorldEvent.Save event)
	{
		try
		{
			// Only dimension 0 counts, so each world save writes at most once however many
			// dimensions save.
			if(event.getWorld().field_73011_w.getDimension() == 0)
			{
				// With saveInterval 3: the first save writes and leaves 2, the next two saves
				// count down to 0, and the fourth writes again, so one save in three writes.
				if(this.saveTime <= 0)
				{
					this.saveToWorld();
					this.saveTime = Dueling.saveInterval;
				}
				
				this.saveTime--;
			}
		}
		catch(IOException e)
		{
			Dueling.logger.error("Failed saving binders!");
			e.printStackTrace();
		}
	}
	
	@SubscribeEvent
	public void worldLoad(WorldEvent.Load event)
	{
		try
		{
			// Loading is tied to dimension 0, like saving, so init runs once per world load and
			// not for other dimensions.
			if(event.getWorld().field_73011_w.getDimension() == 0)
			{
				this.init();
			}
		}
		catch(Exception e)
		{
			Dueling.logger.error("Failed loading binders!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the stored list itself; an unknown id gets a new empty list that is not put into the
	 * map.
	 */
	public static NonNullList<ItemStack> get(int id)
	{
		if(INSTANCE.map.containsKey(id))
		{
			return INSTANCE.map.get(id);
		}
		
		return NonNullList.func_191197_a(0, ItemStack.field_190927_a);
	}
	
	/**
	 * Replaces the binder and marks it for the next save; setting the same id twice before a save
	 * lists it twice, and saveToWorld writes it once per entry.
	 */
	public static void set(int id, NonNullList<ItemStack> list)
	{
		INSTANCE.map.put(id, list);
		INSTANCE.changes.add(id);
	}
	
	/**
	 * Returns the current value and then increments, so each call gives a new id, starting at 0 in
	 * a fresh world.
	 */
	public static int id()
	{
		return INSTANCE.currentID++;
	}
	
	public void saveToWorld() throws IOException
	{
		// Changes are cleared only after every entry is written; if saveEntry throws, the list
		// stays and the same ids are written again at the next save.
		if(this.dataDir.exists())
		{
			for(int id : this.changes)
			{
				NonNullList<ItemStack> list = this.map.get(id);
				this.saveEntry(id, list);
			}
			
			this.changes.clear();
		}
	}
	
	public File getFileForID(int id)
	{
		// The path has no FILE_END because it names the binder's folder, not a file.
		return new File(this.dataDir.getAbsolutePath() + "/" + FILE_BEGIN + id);
	}
	
	/**
	 * Reads one binder folder: the id comes from the first chunk, 0.json, or -1.json for an empty
	 * binder. Chunks 1 up to the folder's file count are then appended in order, and the result is
	 * stored under that id and returned. A missing or unreadable first chunk throws to init; a
	 * later chunk that fails to read is skipped and its stacks are left out.
	 */
	public int loadEntry(File folder) throws Exception
	{
		File[] files = folder.listFiles();
		int ammount = files.length;

		int i = 0;
		File file = new File(folder.getAbsolutePath() + "/" + i + FILE_END);
		if(!file.exists())
		{
			file = new File(folder.getAbsolutePath() + "/" + (-1) + FILE_END);
		}
		
		JsonObject json = NetWizard.readJsonFromFile(file);
		ArrayList<ItemStack> current = new ArrayList<>();
		current.addAll(this.load(json.get(KEY_DATA).getAsJsonObject()));
		int id = json.get(KEY_ID).getAsInt();

		// For three chunk files, i goes 1, 2, 3 and reads 1.json and 2.json; 3.json does not exist
		// and is passed over.
		while(i < ammount)
		{
			i++;
			file = new File(folder.getAbsolutePath() + "/" + i + FILE_END);
			
			try {
				if(file.exists() && file.getName().endsWith(FILE_END))
				{
					json = NetWizard.readJsonFromFile(file);
					current.addAll(this.load(json.get(KEY_DATA).getAsJsonObject()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Copies the collected stacks into a fixed-size list of the exact count that the rest of
		// the code expects.
		NonNullList<ItemStack> list = NonNullList.func_191197_a(current.size(), ItemStack.field_190927_a);
		i = 0;
		
		for(ItemStack s : current)
		{
			list.set(i++, s);
		}
		
		this.map.put(id, list);
		return id;
	}
	
	/**
	 * Splits the list into files of 100 stacks, 0.json, 1.json and so on, after deleting the
	 * folder's old files so a shorter binder leaves no stale chunks. For 250 stacks, chunks of
	 * 100, 100 and 50 go to 0.json, 1.json and 2.json. Returns the last file written.
	 */
	public File saveEntry(int id, NonNullList<ItemStack> list) throws IOException
	{
		File folder = this.getFileForID(id);
		if(!folder.exists()) {folder.mkdirs();}
		for(File old : folder.listFiles()) {old.delete();}
		
		int i = 0;
		int j = -1;
		JsonObject json = new JsonObject();
		File file = new File(folder.getAbsolutePath() + "/" + j + FILE_END);
		ArrayList<ItemStack> current = new ArrayList<ItemStack>();
		
		// An empty binder writes only -1.json, with its id and an empty data array.
		if(list.size() <= 0)
		{
			json.addProperty(KEY_ID, id);
			json.add(KEY_DATA, this.save(current));
			NetWizard.writeJsonToFile(file, json, false);
		}
		
		for(ItemStack item : list)
		{
			i++;
			
			current.add(item);
			
			// i counts stacks in the current chunk and is reset after each write, so a chunk is
			// flushed at 100 stacks or at the list's last stack (j + 1 chunks of 100 came before).
			if(i == 100 || (j + 1) * 100 + i == list.size())
			{
				// On the second and later chunks this writes the previous chunk's object to its
				// file again before moving on.
				if(j >= 0)
				{
					NetWizard.writeJsonToFile(file, json, false);
				}
				
				j++;
				json = new JsonObject();
				json.addProperty(KEY_ID, id);
				json.add(KEY_DATA, this.save(current));
				
				file = new File(folder.getAbsolutePath() + "/" + j + FILE_END);
				NetWizard.writeJsonToFile(file, json, false);
				current.clear();
				i = 0;
			}
		}
		
		return file;
	}
	
	/**
	 * Each array entry is a compound written by saveTag; loading it with a null key puts its
	 * entries straight into a fresh compound, which then builds the stack.
	 */
	public NonNullList<ItemStack> load(JsonObject json)
	{
		JsonArray array = json.get(KEY_ARRAY).getAsJsonArray();
		NonNullList<ItemStack> list = NonNullList.func_191197_a(array.size(), ItemStack.field_190927_a);
		
		for(int i = 0; i < array.size(); i++)
		{
			JsonObject object = array.get(i).getAsJsonObject();
			NBTTagCompound nbt = new NBTTagCompound();
			this.loadTag(object, nbt, null);
			ItemStack stack = new ItemStack(nbt);
			list.set(i, stack);
		}
		
		return list;
	}
	
	public JsonObject save(List<ItemStack> list)
	{
		JsonObject json = new JsonObject();
		JsonArray array = new JsonArray();
		
		for(ItemStack s : list)
		{
			JsonObject obj = new JsonObject();
			this.saveTag(obj, s.serializeNBT());
			array.add(obj);
		}
		
		json.add(KEY_ARRAY, array);
		return json;
	}
	
	/**
	 * Reads the type byte and rebuilds one tag of that type into nbt under key, recursing for
	 * lists and compounds. Type 0 and unknown types add nothing. A null key is used only for the
	 * top-level compound of a stack.
	 */
	public void loadTag(JsonObject jsonObject, NBTTagCompound nbt, String key)
	{
		byte id = jsonObject.get(KEY_TYPE).getAsByte();
		
		if(id != 0)
		{
			if(id == 1)
			{
				nbt.func_74774_a(key, jsonObject.get(KEY_VALUE).getAsByte());
			}
			else if(id == 2)
			{
				nbt.func_74777_a(key, jsonObject.get(KEY_VALUE).getAsShort());
			}
			else if(id == 3)
			{
				nbt.func_74768_a(key, jsonObject.get(KEY_VALUE).getAsInt());
			}
			else if(id == 4)
			{
				nbt.func_74772_a(key, jsonObject.get(KEY_VALUE).getAsLong());
			}
			else if(id == 5)
			{
				nbt.func_74776_a(key, jsonObject.get(KEY_VALUE).getAsFloat());
			}
			else if(id == 6)
			{
				nbt.func_74780_a(key, jsonObject.get(KEY_VALUE).getAsDouble());
			}
			else if(id == 7)
			{
				JsonArray array = jsonObject.get(KEY_VALUE).getAsJsonArray();
				byte[] bytes = new byte[array.size()];
				
				for(int i = 0; i < array.size(); i++)
				{
					bytes[i] = array.get(i).getAsByte();
				}
				
				nbt.func_74773_a(key, bytes);
			}
			else if(id == 8)
			{
				// saveTag puts a backslash before each quote; it is taken off again here.
				nbt.func_74778_a(key, jsonObject.get(KEY_VALUE).getAsString().replaceAll("\\\\\"", "\""));
			}
			else if(id == 9) //ndbt lists
			{
				JsonArray jsonArray = jsonObject.get(KEY_VALUE).getAsJsonArray();
				NBTTagList list = new NBTTagList();
				
				for(int i = 0; i < jsonArray.size(); i++)
				{
					NBTTagCompound element = new NBTTagCompound();
					JsonObject obj = jsonArray.get(i).getAsJsonObject();
					// Each element is read under an empty key and taken out again, so lists of any
					// tag type load.
					this.loadTag(obj, element, "");
					list.func_74742_a(element.func_74781_a(""));
				}
				
				nbt.func_74782_a(key, list);
			}
			else if(id == 10) //nbt compunds
			{
				if(key != null)
				{
					JsonArray array = jsonObject.get(KEY_VALUE).getAsJsonArray();
					NBTTagCompound compound = new NBTTagCompound();
					
					for(int i = 0; i < array.size(); i++)
					{
						JsonObject obj = array.get(i).getAsJsonObject();
						String entryKey = obj.get(KEY_KEY).getAsString();
						this.loadTag(obj, compound, entryKey);
					}
					
					nbt.func_74782_a(key, compound);
				}
				else //if key null do default ndbt stuff
				{
					// With no key, the entries are added to nbt itself, not nested, which gives
					// the stack's own compound.
					JsonArray array = jsonObject.get(KEY_VALUE).getAsJsonArray();
					
					for(int i = 0; i < array.size(); i++)
					{
						JsonObject obj = array.get(i).getAsJsonObject();
						String entryKey = obj.get(KEY_KEY).getAsString();
						this.loadTag(obj, nbt, entryKey);
					}
				}
			}
			else if(id == 11)
			{
				JsonArray array = jsonObject.get(KEY_VALUE).getAsJsonArray();
				int[] ints = new int[array.size()];
				
				for(int i = 0; i < array.size(); i++)
				{
					ints[i] = array.get(i).getAsInt();
				}
				
				// Int arrays are stored as a plain JSON array of ints; long arrays below are built
				// the same way and wrapped in a long array tag.
				nbt.func_74783_a(key, ints);
			}
			else if(id == 12)
			{
				JsonArray array = jsonObject.get(KEY_VALUE).getAsJsonArray();
				long[] longs = new long[array.size()];
				
				for(int i = 0; i < array.size(); i++)
				{
					longs[i] = array.get(i).getAsLong();
				}
				
				nbt.func_74782_a(key, new NBTTagLongArray(longs));
			}
		}
	}
	
	/**
	 * Writes the tag's type, then its value as a JSON value or array. A list becomes an array of
	 * typed objects, and a compound becomes an array of objects that also carry their key, so
	 * loadTag can rebuild the same tree.
	 */
	public void saveTag(JsonObject jsonObject, NBTBase nbt)
	{
		byte id = nbt.func_74732_a();
		jsonObject.addProperty(KEY_TYPE, id);
		
		if(id == 0) //no data needed for end tags
		{
		}
		else if(id == 1)
		{
			NBTTagByte byteTag = (NBTTagByte)nbt;
			jsonObject.addProperty(KEY_VALUE, byteTag.func_150290_f());
		}
		else if(id == 2)
		{
			NBTTagShort shortTag = (NBTTagShort)nbt;
			jsonObject.addProperty(KEY_VALUE, shortTag.func_150289_e());
		}
		else if(id == 3)
		{
			NBTTagInt intTag = (NBTTagInt)nbt;
			jsonObject.addProperty(KEY_VALUE, intTag.func_150287_d());
		}
		else if(id == 4)
		{
			NBTTagLong longTag = (NBTTagLong)nbt;
			jsonObject.addProperty(KEY_VALUE, longTag.func_150291_c());
		}
		else if(id == 5)
		{
			NBTTagFloat floatTag = (NBTTagFloat)nbt;
			jsonObject.addProperty(KEY_VALUE, floatTag.func_150288_h());
		}
		else if(id == 6)
		{
			NBTTagDouble doubleTag = (NBTTagDouble)nbt;
			jsonObject.addProperty(KEY_VALUE, doubleTag.func_150286_g());
		}
		else if(id == 7)
		{
			NBTTagByteArray byteArrayTag = (NBTTagByteArray)nbt;
			byte[] array = byteArrayTag.func_150292_c();
			JsonArray jsonArray = new JsonArray();
			
			for(byte b : array)
			{
				jsonArray.add(b);
			}
			
			jsonObject.add(KEY_VALUE, jsonArray);
		}
		else if(id == 8)
		{
			NBTTagString stringTag = (NBTTagString)nbt;
			// Quotes get a backslash in front, which loadTag removes again.
			jsonObject.addProperty(KEY_VALUE, stringTag.func_150285_a_().replaceAll("\"", "\\\\\""));
		}
		else if(id == 9)
		{
			NBTTagList listTag = (NBTTagList)nbt;
			JsonArray jsonArray = new JsonArray();
			
			for(int i = 0; i < listTag.func_74745_c(); i++)
			{
				JsonObject obj = new JsonObject();
				NBTBase nbtNew = listTag.func_179238_g(i);
				this.saveTag(obj, nbtNew);
				jsonArray.add(obj);
			}
			
			jsonObject.add(KEY_VALUE, jsonArray);
		}
		else if(id == 10)
		{
			NBTTagCompound compoundTag = (NBTTagCompound)nbt;
			JsonArray array = new JsonArray();
			
			for(String key : compoundTag.func_150296_c())
			{
				JsonObject obj = new JsonObject();
				NBTBase base = compoundTag.func_74781_a(key);
				obj.addProperty(KEY_KEY, key);
				this.saveTag(obj, base);
				array.add(obj);
			}
			
			jsonObject.add(KEY_VALUE, array);
		}
		else if(id == 11)
		{
			NBTTagIntArray intArrayTag = (NBTTagIntArray)nbt;
			int[] array = intArrayTag.func_150302_c();
			JsonArray jsonArray = new JsonArray();
			
			for(int i : array)
			{
				jsonArray.add(i);
			}
			
			jsonObject.add(KEY_VALUE, jsonArray);
		}
		else if(id == 12)
		{
			NBTTagLongArray longArrayTag = (NBTTagLongArray)nbt;
			// The values come from the tag's text form, dropping its first three characters, the
			// last one and the L after each value. A change to that text format changes what is
			// parsed here.
			String text = longArrayTag.toString();
			// An empty array leaves one empty piece after the split, which the isEmpty check
			// skips.
			String[] array = text.substring(3, text.length() - 1).split(",");
			JsonArray jsonArray = new JsonArray();
			
			for(String l : array)
			{
				if(!l.isEmpty())
				{
					jsonArray.add(Long.valueOf(l.replace("L", "")));
				}
			}
			
			jsonObject.add(KEY_VALUE, jsonArray);
		}
	}
	
	public int getNextID()
	{
		return DuelingData.get().getNextID();
	}
	
	//------------------------------------------------------
	
	/**
	 * Check Json String for correctness.
	 * @param jsonString
	 * @return truth
	 * @throws IOException
	 */
	private static boolean isJsonValid(String jsonString) throws IOException
	{
		StringReader reader = new StringReader(jsonString);
		return isJsonValid(reader);
	}
	
	/**
	 * Check Json JsonReader for correctness.
	 * @param reader
	 * @return truth
	 * @throws IOException
	 */
	private static boolean isJsonValid(Reader reader) throws IOException
	{
		JsonReader jsonReader = new JsonReader(reader);
		return isJsonValid(jsonReader);
	}
	
	/**
	 * Check Json JsonReader for correctness.
	 * @param jsonReader
	 * @return truth
	 * @throws IOException
	 */
	private static boolean isJsonValid(JsonReader jsonReader) throws IOException
	{
		try
		{
			JsonToken token;
            loop:
			while((token = jsonReader.peek()) != JsonToken.END_DOCUMENT && token != null)
            {
				switch(token)
                {
					case BEGIN_ARRAY:
                        jsonReader.beginArray();
						break;
					case END_ARRAY:
                        jsonReader.endArray();
						break;
					case BEGIN_OBJECT:
                        jsonReader.beginObject();
						break;
					case END_OBJECT:
                        jsonReader.endObject();
						break;
					case NAME:
                        jsonReader.nextName();
						break;
					case STRING:
					case NUMBER:
					case BOOLEAN:
					case NULL:
                        jsonReader.skipValue();
						break;
					case END_DOCUMENT:
                        break loop;

                    default:
						// Covers any token kind not listed above.
						throw new AssertionError(token);
				}
			}
			return true;
		}
		catch(MalformedJsonException ignored)
		{
			return false;
		}
	}
}
