/*
 * Enumerates the app's languages, each pairing an English name and a native name with the Bible
 * versions offered in it, kept in declared order. Three static lookups scan values() linearly and
 * return the first match or null: by constant name, by the combined label that getNameForUI
 * builds, and by native name. The setters change the shared constant itself, so a change is seen
 * by every caller and by later lookups, including the UI-label search.
 */
package com.torrilio.androidcommons.model;

/**
 * Languages available in the app.
 */
public enum BibleLanguage {

    AR("Arabic", "العربية", BibleVersion.ERV_AR, BibleVersion.ALAB),
    AWA("Awadhi", "अवधी", BibleVersion.ERV_AWA),
    BG("Bulgarian", "Български", BibleVersion.BG1940, BibleVersion.BULG, BibleVersion.ERV_BG, BibleVersion.BPB),
    CEB("Cebuano", "Cebuano", BibleVersion.APSD_CEB),
    CS("Czech", "Čeština", BibleVersion.B21, BibleVersion.SNC),
    DA("Danish", "Dansk", BibleVersion.BPH, BibleVersion.DN1933),
    DE("German", "Deutsch", BibleVersion.HOF, BibleVersion.LUTH1545, BibleVersion.NGU_DE, BibleVersion.SCH1951, BibleVersion.SCH2000),
    /**
     * English lists the most versions; the array keeps this order, and getVersions returns it
     * unchanged.
     */
    EN("English", "English", BibleVersion.KJ21, BibleVersion.ASV, BibleVersion.AMP, BibleVersion.CEB, BibleVersion.CJB, BibleVersion.CEV,
    BibleVersion.DARBY, BibleVersion.DRA, BibleVersion.ERV, BibleVersion.ESV, BibleVersion.ESVUK, BibleVersion.EXB,
    BibleVersion.GNV, BibleVersion.GW, BibleVersion.GNT, BibleVersion.HCSB, BibleVersion.PHILLIPS,
    BibleVersion.JUB, BibleVersion.KJV, BibleVersion.AKJV, BibleVersion.LEB, BibleVersion.TLB, BibleVersion.MSG,
    BibleVersion.MOUNCE, BibleVersion.NOG, BibleVersion.NASB, BibleVersion.NCV, BibleVersion.NET,
    BibleVersion.NIRV, BibleVersion.NIV, BibleVersion.NIVUK, BibleVersion.NKJV, BibleVersion.NLV, BibleVersion.NLT,
    BibleVersion.NRSV, BibleVersion.NRSVA, BibleVersion.NRSVACE, BibleVersion.NRSVCE, BibleVersion.OJB, BibleVersion.RSV,
    BibleVersion.RSVCE, BibleVersion.VOICE, BibleVersion.WEB, BibleVersion.WE, BibleVersion.WYC, BibleVersion.YLT),
    ES("Spanish", "Español", BibleVersion.LBLA, BibleVersion.DHH, BibleVersion.JBS, BibleVersion.NBLH, BibleVersion.NTV,
    BibleVersion.CST, BibleVersion.NVI, BibleVersion.PDT, BibleVersion.BLP, BibleVersion.BLPH, BibleVersion.RVC,
    BibleVersion.RVR1960, BibleVersion.RVR1977, BibleVersion.RVR1995, BibleVersion.RVA, BibleVersion.TLA),
    FI("Finnish", "Suomi", BibleVersion.R1933),
    FR("French", "Français", BibleVersion.BDS, BibleVersion.LSG, BibleVersion.NEG1979, BibleVersion.SG21),
    GRC("Greek", "Κοινη", BibleVersion.TR1550, BibleVersion.WHNU, BibleVersion.TR1894, BibleVersion.SBLGNT),
    HE("Hebrew", "עברית", BibleVersion.HHH, BibleVersion.WLC),
    HI("Hindi", "हिन्दी", BibleVersion.ERV_HI),
    HIL("Hiligaynon", "Ilonggo", BibleVersion.HLGN),
    HR("Croatian", "Hrvatski", BibleVersion.CRO),
    HT("Haitian Creole", "Kreyòl ayisyen", BibleVersion.HCV),
    HU("Hungarian", "Magyar", BibleVersion.KAR, BibleVersion.ERV_HU, BibleVersion.NT_HU),
    /**
     * Both names use a typographic left single quote, not an ASCII apostrophe, so getByNameNative
     * and getByNameFromUI only match input with that same character; because the names are equal,
     * the UI label is the single name.
     */
    HWC("Hawai‘i Pidgin", "Hawai‘i Pidgin", BibleVersion.HWP),
    IS("Icelandic", "Íslenska", BibleVersion.ICELAND),
    IT("Italian", "Italiano", BibleVersion.BDG, BibleVersion.CEI, BibleVersion.LND, BibleVersion.NR1994, BibleVersion.NR2006),
    KO("Korean", "한국어", BibleVersion.KRV),
    LA("Latin", "Latina", BibleVersion.VULGATE),
    MI("Maori", "Māori", BibleVersion.MAORI),
    MK("Macedonian", "Македонски", BibleVersion.MNT),
    MR("Marathi", "मराठी", BibleVersion.ERV_MR),
    NDS("Low German", "Plautdietsch", BibleVersion.REIMER),
    NE("Nepali", "नेपाली", BibleVersion.ERV_NE),
    NL("Dutch", "Nederlands", BibleVersion.HTB),
    NO("Norwegian", "Norsk", BibleVersion.DNB1930, BibleVersion.LB),
    /**
     * getNameForUI skips the native name for this entry by checking its English name, so the label
     * is plain "Oriya"; changing the English name through setEnglishName would bring the native
     * script back.
     */
    OR("Oriya", "ଓଡ଼ିଆ", BibleVersion.ERV_OR),
    /**
     * Likewise excluded by English name in getNameForUI, giving the label "Punjabi".
     */
    PA("Punjabi", "ਪੰਜਾਬੀ", BibleVersion.ERV_PA),
    PL("Polish", "Polski", BibleVersion.NP, BibleVersion.SZ_PL),
    PT("Portuguese", "Português", BibleVersion.AA, BibleVersion.ARC, BibleVersion.NVI_PT, BibleVersion.OL, BibleVersion.VFL),
    /**
     * English and native names are identical, so the UI label is just "Quichua" with no slash
     * part.
     */
    QU("Quichua", "Quichua", BibleVersion.MTDS),
    /**
     * The names differ, so the UI label is "K'iche'/Quiché"; its ASCII apostrophes must appear in
     * any label passed to getByNameFromUI.
     */
    QUT("K'iche'", "Quiché", BibleVersion.QUT),
    RO("Romanian", "Română", BibleVersion.RMNN, BibleVersion.NTLR),
    RU("Russian", "Русский", BibleVersion.ERV_RU, BibleVersion.RUSV, BibleVersion.SZ),
    SK("Slovak", "Slovenčina", BibleVersion.NPK),
    SO("Somali", "Somali", BibleVersion.SOM),
    SQ("Albanian", "Shqip", BibleVersion.ALB),
    SR("Serbian", "Српски", BibleVersion.ERV_SR),
    SV("Swedish", "Svenska", BibleVersion.SVL, BibleVersion.SV1917, BibleVersion.SFB),
    SW("Swahili", "Kiswahili", BibleVersion.SNT),
    TA("Tamil", "தமிழ்", BibleVersion.ERV_TA),
    TH("Thai", "ภาษาไทย", BibleVersion.TNCV, BibleVersion.ERV_TH),
    TL("Tagalog", "Tagalog", BibleVersion.SND),
    TWI("Twi", "Twi", BibleVersion.NA_TWI),
    UK("Ukrainian", "Українська", BibleVersion.UKR, BibleVersion.ERV_UK),
    UR("Urdu", "اردو", BibleVersion.ERV_UR),
    VI("Vietnamese", "Tiêng Viêt", BibleVersion.VIET, BibleVersion.BD2011, BibleVersion.BPT),
    ZH("Chinese", "汉语", BibleVersion.CCB, BibleVersion.ERV_ZH, BibleVersion.CNVT, BibleVersion.CSBS, BibleVersion.CSBT, BibleVersion.CUVS, BibleVersion.CUV,
            BibleVersion.CUVMPS, BibleVersion.CUVMPT);

    /** The language name in English. */
    private String englishName;

    /** The language name in the native language. */
    private String nativeName;

    /** The versions available for this language. */
    private BibleVersion[] versions;

    /**
     * Varargs collects the listed versions into an array that is stored as is; every constant here
     * lists at least one version.
     */
    private BibleLanguage(String englishName, String nativeName, BibleVersion... versions) {

        this.englishName = englishName;
        this.nativeName = nativeName;
        this.versions = versions;
    }

    /**
     * Returns the first language found with the matching language code. If no match is found, null is
     * returned.
     * @param name - The language code (the constant's name)
     */
    public static BibleLanguage getByName(String name) {

        // Compares with equals against the exact constant name, so matching is case-sensitive:
        // "EN" finds English, "en" returns null, and a null argument also gives null.
        for (BibleLanguage version : BibleLanguage.values()) {
            if (version.name().equals(name)) {
                return version;
            }
        }

        return null;
    }

    /**
     * Returns a BibleLanguage object from the language name as it would appear in the UI.
     * If no matching language is found, null is returned.
     *
     * @param uiName  Name of the language as it would appear in the UI
     * @return  A BibleLanguage object
     */
    public static BibleLanguage getByNameFromUI(String uiName) {

        // Matches the built label, not the stored names: "German/Deutsch" finds DE, while "German"
        // or "Deutsch" alone returns null. A null argument gives null.
        for (BibleLanguage language : BibleLanguage.values()) {
            if (language.getNameForUI().equals(uiName)) {
                return language;
            }
        }

        return null;
    }

    /**
     * Returns the first language found with the matching native name. If no match is found,
     * null is returned.
     * @param name - The language name in the native language
     */
    public static BibleLanguage getByNameNative(String name) {

        // Exact, case-sensitive match on the native name, e.g. "Deutsch" finds DE and "deutsch"
        // returns null; a null argument returns null.
        for (BibleLanguage version : BibleLanguage.values()) {
            if (version.getNativeName().equals(name)) {
                return version;
            }
        }

        return null;
    }

    /**
     * Prints one line per language: code, English name and native name, e.g. "DE, German,
     * Deutsch".
     */
    public static void main(String[] args) {

        for (BibleLanguage language : BibleLanguage.values()) {
            System.out.println(language.name() + ", " + language.getEnglishName() + ", " + language.getNativeName());
        }
    }

    public String getEnglishName() {
        return englishName;
    }

    /**
     * Returns the name of the language in English and in the Native version if
     * the two differ.
     */
    public String getNameForUI() {

        StringBuilder sb = new StringBuilder(getEnglishName());
        // Appends "/native" only when the two names differ and the language is neither Oriya nor
        // Punjabi: DE gives "German/Deutsch", EN gives "English", OR gives "Oriya".
        if (!getEnglishName().equals(getNativeName())
                && !"Oriya".equals(getEnglishName())
                && !"Punjabi".equals(getEnglishName())) {
            sb.append("/").append(getNativeName());
        }
        return sb.toString();
    }

    public String getNativeName() {
        return this.nativeName;
    }

    /**
     * Returns the stored array itself, so writing into it changes the versions of the shared
     * constant for every caller.
     */
    public BibleVersion[] getVersions() {
        return versions;
    }

    /**
     * Each setter rewrites the enum constant, which is a single shared instance; changing a name
     * also changes what getNameForUI builds and what the lookups match.
     */
    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setVersions(BibleVersion[] versions) {
        this.versions = versions;
    }
}
