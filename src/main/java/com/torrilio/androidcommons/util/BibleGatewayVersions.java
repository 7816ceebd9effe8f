/*
 * Holds a fixed table from language names, each written in its own script, to the translation
 * names available in that language. A static initializer fills the table once, when the class
 * loads. Callers take the sorted language list from getLanguagesArray, pass one of those names to
 * getVersionsArray for its sorted translations, and then use getVersionCode to cut the short code
 * out of the chosen translation's trailing parentheses. The class is abstract and all its members
 * are static, so it is used only through the class name.
 */
package com.torrilio.androidcommons.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Silences the warnings for the raw map and lists. The casts in the getters hold because every key
 * put below is a String and every value is a List of Strings.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BibleGatewayVersions {
	
	// This is only the map's initial capacity, not a limit. The static block puts 61 keys, so the
	// table never needs to grow while loading, and further puts would simply resize it.
	private static final int LANGUAGES_COUNT = 70;
	// Insertion order is kept, but getLanguagesArray sorts anyway, so the order of the puts below
	// never reaches its callers. The value lists are the live ones that getVersionsArray sorts.
	private static LinkedHashMap languageVersions = new LinkedHashMap(LANGUAGES_COUNT);
	
	static {
		// Each value is copied into its own ArrayList held by the map, and getVersionsArray sorts
		// that stored list in place whenever it is requested.
		languageVersions.put("Amuzgo de Guerrero", new ArrayList(Arrays.asList("Amuzgo de Guerrero (AMU)")));
		languageVersions.put("العربية", new ArrayList(Arrays.asList("Arabic Bible: Easy-to-Read Version (ERV-AR)",
				"Arabic Life Application Bible (ALAB)")));
		languageVersions.put("अवधी", new ArrayList(Arrays.asList("Awadhi Bible: Easy-to-Read Version (ERV-AWA)")));
		// Lists may be stored in any order. For example, after sorting, '1940 Bulgarian Bible
		// (BG1940)' stays first because the digit '1' orders before any letter.
		languageVersions.put("Български", new ArrayList(Arrays.asList("1940 Bulgarian Bible (BG1940)", "Bulgarian Bible (BULG)",
				"Bulgarian New Testament: Easy-to-Read Version (ERV-BG)", "Bulgarian Protestant Bible (BPB)")));
		languageVersions.put("Chinanteco de Comaltepec", new ArrayList(Arrays.asList("Chinanteco de Comaltepec (CCO)")));
		languageVersions.put("Cebuano", new ArrayList(Arrays.asList("Ang Pulong Sa Dios (APSD-CEB)")));
		languageVersions.put("Cakchiquel Occidental", new ArrayList(Arrays.asList("Cakchiquel Occidental (CKW)")));
		languageVersions.put("Čeština", new ArrayList(Arrays.asList("Bible 21 (B21)", "Slovo na cestu (SNC)")));
		languageVersions.put("Dansk", new ArrayList(Arrays.asList("Bibelen på hverdagsdansk (BPH)",
				"Dette er Biblen på dansk (DN1933)")));
		languageVersions.put("Deutsch", new ArrayList(Arrays.asList("Hoffnung für Alle (HOF)", "Luther Bibel 1545 (LUTH1545)",
				"Neue Genfer Übersetzung (NGU-DE)", "Schlachter 1951 (SCH1951)", "Schlachter 2000 (SCH2000)")));
		// The English list is far from alphabetical. '1599 Geneva Bible (GNV)' sits thirteenth
		// here but sorts first, just ahead of '21st Century…'. 'Authorized (King James) Version
		// (AKJV)' moves from twentieth to fifth, right after 'Amplified Bible (AMP)'.
		languageVersions.put("English", new ArrayList(Arrays.asList("21st Century King James Version (KJ21)",
			"American Standard Version (ASV)", "Amplified Bible (AMP)", "Common English Bible (CEB)",
			"Complete Jewish Bible (CJB)", "Contemporary English Version (CEV)", "Darby Translation (DARBY)",	
			"Douay-Rheims 1899 American Edition (DRA)",	"Easy-to-Read Version (ERV)", "English Standard Version (ESV)",	
			"English Standard Version Anglicised (ESVUK)", "Expanded Bible (EXB)",	"1599 Geneva Bible (GNV)",	
			"GOD’S WORD Translation (GW)", "Good News Translation (GNT)",
			"Holman Christian Standard Bible (HCSB)", "J.B. Phillips New Testament (PHILLIPS)",	"Jubilee Bible 2000 (JUB)",	
			"King James Version (KJV)",	"Authorized (King James) Version (AKJV)", "Lexham English Bible (LEB)",
			"Living Bible (TLB)", "The Message (MSG)", "Mounce Reverse-Interlinear New Testament (MOUNCE)",	
			"Names of God Bible (NOG)",	"New American Standard Bible (NASB)", "New Century Version (NCV)",
			"New English Translation (NET)", "New International Reader's Version (NIRV)", "New International Version (NIV)",
			"New International Version - UK (NIVUK)", "New King James Version (NKJV)", "New Life Version (NLV)",
			"New Living Translation (NLT)", "New Revised Standard Version (NRSV)", "New Revised Standard Version, Anglicised (NRSVA)",
			"New Revised Standard Version, Anglicised Catholic Edition (NRSVACE)", "New Revised Standard Version Catholic Edition (NRSVCE)",
			"Orthodox Jewish Bible (OJB)", "Revised Standard Version (RSV)", 
			"Revised Standard Version Catholic Edition (RSVCE)", "The Voice (VOICE)",
			"World English Bible (WEB)", "Worldwide English (New Testament) (WE)", "Wycliffe Bible (WYC)",
			"Young's Literal Translation (YLT)")));
		// Sorting puts 'Dios Habla Hoy (DHH)' before the first-inserted 'La Biblia de las Américas
		// (LBLA)'. The two 'La Palabra' entries are ordered by their parenthesised regions, with
		// 'España' before 'Hispanoamérica'.
		languageVersions.put("Español", new ArrayList(Arrays.asList("La Biblia de las Américas (LBLA)",
			"Dios Habla Hoy (DHH)",	"Jubilee Bible 2000 (Spanish) (JBS)",
			"Nueva Biblia Latinoamericana de Hoy (NBLH)", "Nueva Traducción Viviente (NTV)",
			"Nueva Versión Internacional (Castilian) (CST)", "Nueva Versión Internacional (NVI)",
			"Palabra de Dios para Todos (PDT)", "La Palabra (España) (BLP)",
			"La Palabra (Hispanoamérica) (BLPH)", "Reina Valera Contemporánea (RVC)",
			"Reina-Valera 1960 (RVR1960)", "Reina Valera 1977 (RVR1977)",
			"Reina-Valera 1995 (RVR1995)", "Reina-Valera Antigua (RVA)", "Traducción en lenguaje actual (TLA)")));
		languageVersions.put("Suomi", new ArrayList(Arrays.asList("Raamattu 1933/38 (R1933)")));
		languageVersions.put("Français", new ArrayList(Arrays.asList("La Bible du Semeur (BDS)", "Louis Segond (LSG)", 
			"Nouvelle Edition de Genève – NEG1979 (NEG1979)", "Segond 21 (SG21)")));
		// Keys in Greek, Cyrillic and other non-Latin scripts order by UTF-16 code unit. In
		// getLanguagesArray they therefore all follow the Latin-script keys, with Greek before
		// Cyrillic.
		languageVersions.put("Κοινη", new ArrayList(Arrays.asList("1550 Stephanus New Testament (TR1550)",
			"1881 Westcott-Hort New Testament (WHNU)", "1894 Scrivener New Testament (TR1894)",
			"SBL Greek New Testament (SBLGNT)")));
		languageVersions.put("עברית", new ArrayList(Arrays.asList("Habrit Hakhadasha/Haderekh (HHH)",
			"The Westminster Leningrad Codex (WLC)")));
		languageVersions.put("हिन्दी", new ArrayList(Arrays.asList("Hindi Bible: Easy-to-Read Version (ERV-HI)")));
		languageVersions.put("Ilonggo", new ArrayList(Arrays.asList("Ang Pulong Sang Dios (HLGN)")));
		languageVersions.put("Hrvatski", new ArrayList(Arrays.asList("Knijga O Kristu (CRO)")));
		languageVersions.put("Kreyòl ayisyen", new ArrayList(Arrays.asList("Haitian Creole Version (HCV)")));
		languageVersions.put("Magyar", new ArrayList(Arrays.asList("Hungarian Károli (KAR)",
			"Hungarian Bible: Easy-to-Read Version (ERV-HU)",
			"Hungarian New Translation (NT-HU)")));
		languageVersions.put("Hawai‘i Pidgin", new ArrayList(Arrays.asList("Hawai‘i Pidgin (HWP)")));
		// 'Í' is above every ASCII letter, so 'Íslenska' sorts after 'Uspanteco' instead of beside
		// 'Italiano'. 'Čeština' lands right after it for the same reason.
		languageVersions.put("Íslenska", new ArrayList(Arrays.asList("Icelandic Bible (ICELAND)")));
		languageVersions.put("Italiano", new ArrayList(Arrays.asList("La Bibbia della Gioia (BDG)",
			"Conferenza Episcopale Italiana (CEI)", "La Nuova Diodati (LND)",
			"Nuova Riveduta 1994 (NR1994)", "Nuova Riveduta 2006 (NR2006)")));
		languageVersions.put("Jacalteco, Oriental", new ArrayList(Arrays.asList("Jacalteco, Oriental (JAC)")));
		languageVersions.put("Kekchi", new ArrayList(Arrays.asList("Kekchi (KEK)")));
		languageVersions.put("Latina", new ArrayList(Arrays.asList("Biblia Sacra Vulgata (VULGATE)")));
		languageVersions.put("Māori", new ArrayList(Arrays.asList("Maori Bible (MAORI)")));
		languageVersions.put("Македонски", new ArrayList(Arrays.asList("Macedonian New Testament (MNT)")));
		languageVersions.put("मराठी", new ArrayList(Arrays.asList("Marathi Bible: Easy-to-Read Version (ERV-MR)")));
		languageVersions.put("Mam, Central", new ArrayList(Arrays.asList("Mam, Central (MVC)")));
		languageVersions.put("Mam, Todos Santos", new ArrayList(Arrays.asList("Mam de Todos Santos Chuchumatán (MVJ)")));
		languageVersions.put("Plautdietsch", new ArrayList(Arrays.asList("Reimer 2001 (REIMER)")));
		languageVersions.put("नेपाली", new ArrayList(Arrays.asList("Nepali Bible: Easy-to-Read Version (ERV-NE)")));
		languageVersions.put("Náhuatl de Guerrero", new ArrayList(Arrays.asList("Náhuatl de Guerrero (NGU)")));
		languageVersions.put("Nederlands", new ArrayList(Arrays.asList("Het Boek (HTB)")));
		languageVersions.put("Norsk", new ArrayList(Arrays.asList("Det Norsk Bibelselskap 1930 (DNB1930)",
			"En Levende Bok (LB)")));
		languageVersions.put("ଓଡ଼ିଆ", new ArrayList(Arrays.asList("Oriya Bible: Easy-to-Read Version (ERV-OR)")));
		languageVersions.put("ਪੰਜਾਬੀ", new ArrayList(Arrays.asList("Punjabi Bible: Easy-to-Read Version (ERV-PA)")));
		languageVersions.put("Polski", new ArrayList(Arrays.asList("Nowe Przymierze (NP)", "Słowo Życia (SZ-PL)")));
		languageVersions.put("Nawat", new ArrayList(Arrays.asList("Ne Bibliaj Tik Nawat (NBTN)")));
		languageVersions.put("Português", new ArrayList(Arrays.asList("João Ferreira de Almeida Atualizada (AA)",
			"Nova Versão Internacional (NVI-PT)", "O Livro (OL)", "Portuguese New Testament: Easy-to-Read Version (VFL)")));
		languageVersions.put("Quichua", new ArrayList(Arrays.asList("Mushuj Testamento Diospaj Shimi (MTDS)")));
		languageVersions.put("Quiché, Centro Occidenta", new ArrayList(Arrays.asList("Quiché, Centro Occidental (QUT)")));
		languageVersions.put("Română", new ArrayList(Arrays.asList("Cornilescu (RMNN)", "Nouă Traducere În Limba Română (NTLR)")));
		languageVersions.put("Русский", new ArrayList(Arrays.asList("Russian New Testament: Easy-to-Read Version (ERV-RU)", 
			"Russian Synodal Version (RUSV)", "Slovo Zhizny (SZ)")));
		languageVersions.put("Slovenčina", new ArrayList(Arrays.asList("Nádej pre kazdého (NPK)")));
		languageVersions.put("Somali", new ArrayList(Arrays.asList("Somali Bible (SOM)")));
		languageVersions.put("Shqip", new ArrayList(Arrays.asList("Albanian Bible (ALB)")));
		languageVersions.put("Српски", new ArrayList(Arrays.asList("Serbian New Testament: Easy-to-Read Version (ERV-SR)")));
		languageVersions.put("Svenska", new ArrayList(Arrays.asList("Nya Levande Bibeln (SVL)", "Svenska 1917 (SV1917)",
			"Svenska Folkbibeln (SFB)")));
		languageVersions.put("Kiswahili", new ArrayList(Arrays.asList("Neno: Bibilia Takatifu (SNT)")));
		languageVersions.put("தமிழ்", new ArrayList(Arrays.asList("Tamil Bible: Easy-to-Read Version (ERV-TA)")));
		languageVersions.put("ภาษาไทย", new ArrayList(Arrays.asList("Thai New Contemporary Bible (TNCV)",
			"Thai New Testament: Easy-to-Read Version (ERV-TH)")));
		languageVersions.put("Tagalog", new ArrayList(Arrays.asList("Ang Salita ng Diyos (SND)")));
		languageVersions.put("Twi", new ArrayList(Arrays.asList("Nkwa Asem (NA-TWI)")));
		languageVersions.put("Українська", new ArrayList(Arrays.asList("Ukrainian Bible (UKR)", "Ukrainian New Testament: Easy-to-Read Version (ERV-UK)")));
		languageVersions.put("اردو", new ArrayList(Arrays.asList("Urdu Bible: Easy-to-Read Version (ERV-UR)")));
		languageVersions.put("Uspanteco", new ArrayList(Arrays.asList("Uspanteco (USP)")));
		languageVersions.put("Tiêng Viêt", new ArrayList(Arrays.asList("1934 Vietnamese Bible (VIET)", "Bản Dịch 2011 (BD2011)", "Vietnamese Bible: Easy-to-Read Version (BPT)")));
		// This key starts with the highest code unit of any key, so it is the last entry returned
		// by getLanguagesArray. Its list mixes simplified and traditional editions, which are told
		// apart only by their names.
		languageVersions.put("汉语", new ArrayList(Arrays.asList("Chinese Contemporary Bible (CCB)", "Chinese New Testament: Easy-to-Read Version (ERV-ZH)",
			"Chinese New Version (Traditional) (CNVT)", "Chinese Standard Bible (Simplified) (CSBS)",
			"Chinese Standard Bible (Traditional) (CSBT)", "Chinese Union Version (Simplified) (CUVS)",
			"Chinese Union Version (Traditional) (CUV)", "Chinese Union Version Modern Punctuation (Simplified) (CUVMPS)",
			"Chinese Union Version Modern Punctuation (Traditional) (CUVMPT)")));
		
	}
	
	// Copies the keys into a new list so that sorting never reorders the map. String ordering
	// compares UTF-16 code units case-sensitively and without locale rules, which produces the
	// orderings traced in the comments above. Each call builds a fresh array.
	public static String[] getLanguagesArray() {
		List languages = new ArrayList();
		languages.addAll(languageVersions.keySet());
		Collections.sort(languages);
		// A zero-length array lets toArray allocate a String[] of the right size. The cast is
		// needed because the raw List's toArray is typed to return Object[].
		return (String[]) languages.toArray(new String[]{});
	}
	
	// Extracts the code between the last pair of parentheses, e.g. "KJV" from "King James Version (KJV)"
	public static String getVersionCode(String versionString){
		// Taking the last '(' lets names with an earlier parenthesis still work. In 'Worldwide
		// English (New Testament) (WE)', the start is just after the final '(' and the end is the
		// final ')', so the result is 'WE'. The input must contain a '(' before its last ')'. With
		// no parentheses at all, the call becomes substring(0, -1) and throws
		// StringIndexOutOfBoundsException.
		return versionString.substring(
				versionString.lastIndexOf("(") + 1,
				versionString.lastIndexOf(")"));
	}

	// The language must be one of the keys, exactly as getLanguagesArray returns them. The sort
	// runs on the stored list itself, so the map's list stays sorted afterwards and later calls
	// just re-sort an already sorted list. The returned array is a new copy each time.
	public static String[] getVersionsArray(String language) {
		List versions = (List) languageVersions.get(language);
		Collections.sort(versions);
		return (String[]) versions.toArray(new String[]{});
	}
}
