/*
 * A DuelManager for entity holders whose getEntity casts the stored holder to DuelHolderEntity, so
 * it expects to be built with one.
 */
package de.brineza.dueling.duel.entity;

import de.brineza.dueling.duel.DuelManager;
import de.brineza.dueling.duel.IDuelHolder;

public class DuelManagerEntity extends DuelManager
{
    public DuelManagerEntity(IDuelHolder holder)
    {
        super(holder);
    }

    public DuelHolderEntity getEntity()
    {
        return (DuelHolderEntity) this.holder;
    }
}
