package jsoncore;

/** Stand-in alias of Jackson's com.fasterxml.jackson.core.io.CharacterEscapes. */
public abstract class CharacterEscapes extends com.fasterxml.jackson.core.io.CharacterEscapes {
}
