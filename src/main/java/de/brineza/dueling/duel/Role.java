package de.brineza.dueling.duel;

/**
 * Roles a participant can have: a player or a spectator.
 */
public enum Role
{
    PLAYER, SPECTATOR;
}
