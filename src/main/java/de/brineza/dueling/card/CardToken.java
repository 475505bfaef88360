/*
 * Wraps an existing card as its token form: the number is the parent's with a "t" prefix, the name
 * gains a "Token!" line, and load state, load calls and card data are forwarded to the parent.
 * Card.getToken caches one per parent in tokensList, and Card.getCard returns it for ids starting
 * with "t".
 */
package de.brineza.dueling.card;

import net.minecraft.util.ResourceLocation;

public class CardToken extends Card
{
    public static ResourceLocation token_rl = new ResourceLocation("dueling:textures/items/token.png");
    
    private Card parent;
    
    public CardToken(Card parent)
    {
        // The NoInit getters keep construction from starting the parent's load, and false keeps
        // the token out of cardsList. getToken strips the "t" with substring(1), so "t123" matches
        // parent "123".
        super("t" + parent.getNumberNoInit(), parent.getNameNoInit(), false);
        
        // Marks this object as a token and leaves the parent's own flag as it was.
        isToken = true;
        
        this.parent = parent;
    }
    
    @Override
    public ResourceLocation getImage()
    {
        // Asking for a token's image starts the parent's image load when that image is not ready.
        return parent.getImage();
    }
    
    @Override
    public void init()
    {
        // One proxy request on the parent fills the data that the forwarding getters read.
        parent.init();
    }
    
    @Override
    public boolean isDoneLoading()
    {
        return parent.isDoneLoading();
    }
    
    @Override
    public boolean isDidFullInit()
    {
        // The inherited getNumber checks the parent's state through this method and loads the
        // parent when needed.
        return parent.isDidFullInit();
    }
    
    @Override
    public Card setDoneLoading()
    {
        // Proxy success and failure reports land on the parent, whose state the token shares.
        return parent.setDoneLoading();
    }
    
    @Override
    public Card setFailedLoading()
    {
        return parent.setFailedLoading();
    }
    
    @Override
    public String getName()
    {
        // A parent named "X" gives "Token!\nX"; the parent's getName may start its load.
        return "Token!\n" + parent.getName();
    }
    
    @Override
    public String getNameNoInit()
    {
        return "Token!\n" + parent.getNameNoInit();
    }
    
    /**
     * The token's own data fields are not filled by its constructor, which skips init(JsonObject),
     * so the data comes from the parent.
     */
    @Override
    public String getText()
    {
        return parent.getText();
    }
    
    @Override
    public String getType()
    {
        return parent.getType();
    }
    
    @Override
    public boolean isIllegal()
    {
        return parent.isIllegal();
    }
    
    @Override
    public boolean isMonster()
    {
        return parent.isMonster();
    }
    
    @Override
    public boolean isSpell()
    {
        return parent.isSpell();
    }
    
    @Override
    public boolean isTrap()
    {
        return parent.isTrap();
    }
    
    @Override
    public String getSpecies()
    {
        return parent.getSpecies();
    }
    
    @Override
    public String[] getMonsterTypes()
    {
        return parent.getMonsterTypes();
    }
    
    @Override
    public String getAtk()
    {
        return parent.getAtk();
    }
    
    @Override
    public String getDef()
    {
        return parent.getDef();
    }
    
    @Override
    public String getStars()
    {
        return parent.getStars();
    }
    
    @Override
    public String getAttribute()
    {
        return parent.getAttribute();
    }
    
    @Override
    public boolean isPendulum()
    {
        return parent.isPendulum();
    }
    
    @Override
    public boolean isXYZ()
    {
        return parent.isXYZ();
    }
    
    @Override
    public boolean isSynchro()
    {
        return parent.isSynchro();
    }
    
    @Override
    public boolean isFusion()
    {
        return parent.isFusion();
    }
    
    @Override
    public boolean isLink()
    {
        return parent.isLink();
    }
    
    @Override
    public boolean isExtraDeck()
    {
        return parent.isExtraDeck();
    }
    
    @Override
    public boolean hasMaterials()
    {
        return parent.hasMaterials();
    }
    
    @Override
    public byte getPendulumLeft()
    {
        return parent.getPendulumLeft();
    }
    
    @Override
    public byte getPendulumRight()
    {
        return parent.getPendulumRight();
    }
    
    @Override
    public String getPendulumText()
    {
        return parent.getPendulumText();
    }
    
    @Override
    public String getMaterials()
    {
        return parent.getMaterials();
    }
    
    @Override
    public String[] getLinkMarkers()
    {
        return parent.getLinkMarkers();
    }
    
    @Override
    public byte getLinkNumber()
    {
        return parent.getLinkNumber();
    }
    
    @Override
    public String getProperty()
    {
        return parent.getProperty();
    }
    
    @Override
    public boolean shouldLoad()
    {
        // Overrides the inherited field, which stays true because the constructor does not run
        // checkShouldLoad.
        return false;
    }
}
