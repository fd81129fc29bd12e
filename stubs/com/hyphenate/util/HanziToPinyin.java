// Stand-in for the Hyphenate chat SDK's HanziToPinyin (com.hyphenate.util), which no registry
// serves. Splits a text into one token per character; the token's target is the character's
// pinyin (ICU's Han-Latin transliteration, tone marks removed), or the character itself when it is
// not a Chinese character.
package com.hyphenate.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class HanziToPinyin {
    public static class Token {
        public String target;

        Token(String target) {
            this.target = target;
        }
    }

    private static HanziToPinyin instance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            i += Character.charCount(cp);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(toLatin.transliterate(ch).trim()));
            } else {
                tokens.add(new Token(ch));
            }
        }
        return tokens;
    }
}
