/*
 * Fills one shared table of 96 strings from a locale-specific resource. loadLanguage reads the
 * microedition.locale property and maps the exact tag to a .lang file, using en-us.lang when the
 * tag is unknown or its file is missing. It then reads 96 strings in order with
 * DataInputStream.readUTF. Because the table is static, every instance sees the last load. A read
 * failure fills every slot with an error marker instead of leaving partial text.
 */
import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Loads and stores translated string resources for the application.
 *
 * Reads a locale-specific .lang resource based on system locale,
 * with fallback to en-US. Strings are accessed by index.
 */
public final class StringTable {
  /**
   * A .lang file must hold at least 96 strings; any beyond that are ignored. Before the first
   * load, every entry is null.
   */
  private static String[] strings = new String[96]; // String Table

  /** Loads language strings from the appropriate .lang resource file. */
  public final void loadLanguage(int code) {
    String language;
    try {
      // Any exception here becomes an empty locale, which ends in the en-us default.
      language = System.getProperty("microedition.locale");
    } catch (Exception err) {
      language = "";
    }
    // A device without a locale property falls back to the default table
    if (language == null) {
      language = "";
    }

    // Declared outside the try so the catch can close it.
    InputStream kind = null;

    try {
      // Matching is case-insensitive but on the whole tag, so a locale such as fr-CA, or pt with
      // no region, falls through to en-us.
      if (language.equalsIgnoreCase("pt-BR")) {
        kind = getClass().getResourceAsStream("/contentStarWars/pt-br.lang");
      } else if (language.equalsIgnoreCase("bg-BG")) {
        kind = getClass().getResourceAsStream("/contentStarWars/bg-bg.lang");
      } else if (language.equalsIgnoreCase("ca-CA")) {
        kind = getClass().getResourceAsStream("/contentStarWars/ca-ca.lang");
      } else if (language.equalsIgnoreCase("hr-HR")) {
        kind = getClass().getResourceAsStream("/contentStarWars/hr-hr.lang");
      } else if (language.equalsIgnoreCase("cs-CS")) {
        kind = getClass().getResourceAsStream("/contentStarWars/cs-cs.lang");
      } else if (language.equalsIgnoreCase("da-DA")) {
        kind = getClass().getResourceAsStream("/contentStarWars/da-da.lang");
      } else if (language.equalsIgnoreCase("nl-NL")) {
        kind = getClass().getResourceAsStream("/contentStarWars/nl-nl.lang");
      } else if (language.equalsIgnoreCase("en-US")) {
        kind = getClass().getResourceAsStream("/contentStarWars/en-us.lang");
      } else if (language.equalsIgnoreCase("et-ET")) {
        kind = getClass().getResourceAsStream("/contentStarWars/et-et.lang");
      } else if (language.equalsIgnoreCase("fi-FI")) {
        kind = getClass().getResourceAsStream("/contentStarWars/fi-fi.lang");
      } else if (language.equalsIgnoreCase("fr-FR")) {
        kind = getClass().getResourceAsStream("/contentStarWars/fr-fr.lang");
      } else if (language.equalsIgnoreCase("de-DE")) {
        kind = getClass().getResourceAsStream("/contentStarWars/de-de.lang");
      } else if (language.equalsIgnoreCase("el-EL")) {
        kind = getClass().getResourceAsStream("/contentStarWars/el-el.lang");
      } else if (language.equalsIgnoreCase("hu-HU")) {
        kind = getClass().getResourceAsStream("/contentStarWars/hu-hu.lang");
      } else if (language.equalsIgnoreCase("it-IT")) {
        kind = getClass().getResourceAsStream("/contentStarWars/it-it.lang");
      } else if (language.equalsIgnoreCase("lv-LV")) {
        kind = getClass().getResourceAsStream("/contentStarWars/lv-lv.lang");
      } else if (language.equalsIgnoreCase("lt-LT")) {
        kind = getClass().getResourceAsStream("/contentStarWars/lt-lt.lang");
      } else if (language.equalsIgnoreCase("no-NO")) {
        kind = getClass().getResourceAsStream("/contentStarWars/no-no.lang");
      } else if (language.equalsIgnoreCase("pl-PL")) {
        kind = getClass().getResourceAsStream("/contentStarWars/pl-pl.lang");
      } else if (language.equalsIgnoreCase("pt-PT")) {
        kind = getClass().getResourceAsStream("/contentStarWars/pt-pt.lang");
      } else if (language.equalsIgnoreCase("ro-RO")) {
        kind = getClass().getResourceAsStream("/contentStarWars/ro-ro.lang");
      } else if (language.equalsIgnoreCase("ru-RU")) {
        kind = getClass().getResourceAsStream("/contentStarWars/ru-ru.lang");
      } else if (language.equalsIgnoreCase("sr-SR")) {
        kind = getClass().getResourceAsStream("/contentStarWars/sr-sr.lang");
      } else if (language.equalsIgnoreCase("sk-SK")) {
        kind = getClass().getResourceAsStream("/contentStarWars/sk-sk.lang");
      } else if (language.equalsIgnoreCase("sl-SL")) {
        kind = getClass().getResourceAsStream("/contentStarWars/sl-sl.lang");
      } else if (language.equalsIgnoreCase("es-ES")
        || language.equalsIgnoreCase("es-MX")) {
        // es-ES and es-MX share this one file.
        kind = getClass().getResourceAsStream("/contentStarWars/es-es.lang");
      } else if (language.equalsIgnoreCase("sv-SV")) {
        kind = getClass().getResourceAsStream("/contentStarWars/sv-sv.lang");
      } else if (language.equalsIgnoreCase("tr-TR")) {
        kind = getClass().getResourceAsStream("/contentStarWars/tr-tr.lang");
      } else if (language.equalsIgnoreCase("uk-UK")) {
        kind = getClass().getResourceAsStream("/contentStarWars/uk-uk.lang");
      } else {
        kind = getClass().getResourceAsStream("/contentStarWars/en-us.lang");
      }

      // A listed locale whose file is absent also gets English. If en-us.lang is missing too, kind
      // stays null and the first readUTF throws into the catch.
      if (kind == null) {
        kind = getClass().getResourceAsStream("/contentStarWars/en-us.lang");
      }

      DataInputStream data = new DataInputStream(kind);

      // Each string must be stored as a two-byte length followed by modified UTF-8 bytes, in index
      // order. A file that ends early throws EOFException.
      for (int i = 0; i < strings.length; i++) {
        strings[i] = data.readUTF();
      }

      // Closing the DataInputStream also closes kind.
      data.close();
    } catch (Exception err) {
      // Any failure, even one partway through the file, overwrites every entry, so the table never
      // mixes two languages.
      for (int i = 0; i < strings.length; i++) {
        strings[i] = "<ERROR|LANG>";
      }
      // Errors while closing are ignored, because the table already holds its fallback text.
      try {
        if (kind != null) {
          kind.close();
        }
      } catch (Exception closeErr) {
      }
    }
  }

  /**
   * Returns the string at the given index from the loaded language table.
   * @param index the string index
   * @return the localized string
   */
  public final String getString(int index) {
    // An index outside 0 to 95 throws ArrayIndexOutOfBoundsException. Before loadLanguage has run,
    // the result is null.
    return strings[index];
  }
}
