/*
 * Shows a card binder whose contents are kept on the server: the client only sends page, card and
 * search messages, and it draws whatever page the server last put into the container. Each card
 * button reads its entry from containerStorage.cardEntries by its own id, stays hidden until
 * loaded is set, and draws its card's image shrunk to 16 pixels. Every change to the search text
 * is sent at once, and the text survives a re-init of the screen.
 */
package de.brineza.dueling.client.gui;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.binder.ContainerStorage;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.duel.GuiPlayField;
import de.brineza.dueling.network.MessageStorageServerCard;
import de.brineza.dueling.network.MessageStorageServerPage;
import de.brineza.dueling.network.MessageStorageServerPageEnd;
import de.brineza.dueling.network.MessageStorageServerSearch;
import de.brineza.dueling.set.SetCardEntry;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Card binder screen (GUI 5): 27 card buttons (ids 0-26) showing the current page, previous/next
 * (27/28), first/last (29/30), a search field and the page counter. The cards live on the server;
 * every button sends a message and the server answers with the page to show.
 */
public class GuiStorage extends GuiContainer
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("dueling:textures/gui/card_binder.png");
	
	/**
	 * Set by MessageStorageClient once the first page has arrived.
	 */
	public boolean loaded = false;
	
	public ContainerStorage containerStorage;
	public GuiTextField searchField;
	
	public GuiStorage(ContainerStorage container)
	{
		super(container);
		this.containerStorage = container;
		this.field_146999_f = 208;
		this.field_147000_g = 166;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// Id i goes to column i % 9 and row i / 9, 18 pixels apart: id 10 is column 1, row 1.
		for(int i = 0; i < 27; ++i)
		{
			this.field_146292_n.add(new CardButton(i, this.field_147003_i + 8 + (i % 9) * 18, this.field_147009_r + 18 + (i / 9) * 18));
		}
		
		this.field_146292_n.add(new GuiButton(27, this.field_147003_i + 180, this.field_147009_r + 42, 12, 14, "<"));
		this.field_146292_n.add(new GuiButton(28, this.field_147003_i + 192, this.field_147009_r + 42, 12, 14, ">"));
		this.field_146292_n.add(new GuiButton(29, this.field_147003_i + 180, this.field_147009_r + 28, 12, 14, "|<"));
		this.field_146292_n.add(new GuiButton(30, this.field_147003_i + 192, this.field_147009_r + 28, 12, 14, ">|"));
		
		// The old text is carried over because initGui runs again, for example on a window resize,
		// and would otherwise clear the search.
		String text = this.searchField == null ? "" : this.searchField.func_146179_b();
		this.searchField = new GuiTextField(31, this.field_146289_q, this.field_147003_i + 8, this.field_147009_r + 4, 110, 12);
		// Search text is capped at 50 characters.
		this.searchField.func_146203_f(50);
		this.searchField.func_146180_a(text);
		// Focus from the start means typed keys go straight into the search.
		this.searchField.func_146195_b(true);
		
		// Asks the server for the current (at first the first) page of the binder.
		Dueling.channel.sendToServer(new MessageStorageServerPage(0));
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// Ids 0-26 are cards, 27 and 28 step one page back or forward, and 29 and 30 jump to the
		// first (false) or last (true) page.
		if(button.field_146127_k < 27)
		{
			Dueling.channel.sendToServer(new MessageStorageServerCard(button.field_146127_k));
		}
		else if(button.field_146127_k < 29)
		{
			Dueling.channel.sendToServer(new MessageStorageServerPage(button.field_146127_k == 27 ? -1 : 1));
		}
		else
		{
			Dueling.channel.sendToServer(new MessageStorageServerPageEnd(button.field_146127_k == 30));
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// While the search field has focus (it has on open), typed keys go to it instead of closing
		// the screen, except Escape.
		if(keyCode != Keyboard.KEY_ESCAPE && this.searchField.func_146206_l())
		{
			String before = this.searchField.func_146179_b();
			this.searchField.func_146201_a(typedChar, keyCode);
			
			// A search is sent only when the text actually changed, so keys that leave it as it
			// was, such as arrows, send nothing.
			if(!before.equals(this.searchField.func_146179_b()))
			{
				Dueling.channel.sendToServer(new MessageStorageServerSearch(this.searchField.func_146179_b()));
			}
		}
		else
		{
			super.func_73869_a(typedChar, keyCode);
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// The field sets its focus from where the click lands, before the buttons handle the
		// click.
		this.searchField.func_146192_a(mouseX, mouseY, mouseButton);
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// Ticking the field makes its cursor blink.
		this.searchField.func_146178_a();
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// The field is drawn after the screen, so it lies on top of the background and slots.
		this.searchField.func_146194_f();
		this.func_191948_b(mouseX, mouseY);
		
		for(GuiButton button : this.field_146292_n)
		{
			// The visible check ensures the button has an entry before getCard reads it.
			if(button instanceof CardButton && button.field_146125_m && button.func_146115_a())
			{
				GuiPlayField.drawCardInfo(((CardButton) button).getCard(), this, false);
			}
		}
		
		// Cards in the player's inventory slots show their info as well, through the deck screen's
		// helper.
		GuiDeck.drawCard(this.field_146289_q, this);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// currentPage counts from zero, so it is shown plus one: index 2 of 5 pages reads "3/5";
		// until the first page arrives, "..." is shown.
		String page = this.loaded ? (this.containerStorage.currentPage + 1) + "/" + this.containerStorage.getMaxPage() : "...";
		// Centres the text in a 24 pixel box starting at x 180, under the page buttons: a 12 pixel
		// wide text starts at 186.
		this.field_146289_q.func_78276_b(page, 180 + (24 - this.field_146289_q.func_78256_a(page)) / 2, 60, 4210752);
		this.field_146289_q.func_78276_b(this.containerStorage.totalCards + "", 124, 6, 4210752);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	/**
	 * Button for the card at one position of the current page; hidden where the page has no card.
	 */
	public class CardButton extends GuiButton
	{
		public CardButton(int id, int x, int y)
		{
			super(id, x, y, 16, 16, "");
		}
		
		public SetCardEntry getEntry()
		{
			// An id past the page's entries gives null, which hides the button.
			return this.field_146127_k < containerStorage.cardEntries.size() ? containerStorage.cardEntries.get(this.field_146127_k) : null;
		}
		
		public Card getCard()
		{
			// Needs a non-null entry; the callers check visibility first.
			return Card.getCard(this.getEntry().getNumber());
		}
		
		@Override
		public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
		{
			// Visibility is worked out every frame from loaded and whether the page has an entry
			// at this id, so the buttons follow each page the server sends.
			this.field_146125_m = loaded && this.getEntry() != null;
			
			if(this.field_146125_m)
			{
				// Hover is worked out here because this method replaces the button's usual
				// drawing.
				this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
				
				// The card image is a 256 wide texture, drawn at 1/16 to fill the 16 pixel button.
				mc.func_110434_K().func_110577_a(this.getCard().getImage());
				// The push and pop keep the translation and scale from affecting anything drawn
				// afterwards.
				GL11.glPushMatrix();
				GL11.glTranslatef(this.field_146128_h, this.field_146129_i, 0);
				GL11.glScalef(0.0625F, 0.0625F, 1F);
				this.func_73729_b(0, 0, 0, 0, 256, 256);
				GL11.glPopMatrix();
			}
		}
	}
}
