package de.brineza.dueling.duel;

/**
 * A class that declares no fields, constructors or methods.
 */
public class Field
{
    
}
