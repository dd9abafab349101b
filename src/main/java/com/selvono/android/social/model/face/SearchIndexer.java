package com.selvono.android.social.model.face;

/**
 * Indexer to do character and string index.
 * 
 */
public interface SearchIndexer {

    /**
     * Check if the given code can be used for search index.
     */
    boolean isAllowedCode(int code);

    /**
     * Find index of string.
     */
    int findStringIndex(String searchString);

    /**
     * Find index of character.
     */
    int findCharIndex(char firstChar);
}
