package com.torrilio.androidcommons.model;

/**
 * List of Bible Versions and their abbreviations.<br />
 * <b>Application Maintainer:</b> Verify that this list is comprehensive and correct.
 */
public enum BibleVersion
{
        /** Arabic Bible: Easy-to-Read Version */
        ERV_AR("Arabic Bible: Easy-to-Read Version", "ERV-AR"),

        /** Arabic Life Application Bible */
        ALAB("Arabic Life Application Bible", "ALAB"),

        /** Awadhi Bible: Easy-to-Read Version */
        ERV_AWA("Awadhi Bible: Easy-to-Read Version", "ERV-AWA"),

        /** 1940 Bulgarian Bible */
        BG1940("1940 Bulgarian Bible", "BG1940"),

        /** Bulgarian Bible */
        BULG("Bulgarian Bible", "BULG"),

        /** Bulgarian New Testament: Easy-to-Read Version */
        ERV_BG("Bulgarian New Testament: Easy-to-Read Version", "ERV-BG"),

        /** Bulgarian Protestant Bible */
        BPB("Bulgarian Protestant Bible", "BPB"),

        /** Ang Pulong Sa Dios */
        APSD_CEB("Ang Pulong Sa Dios", "APSD-CEB"),

        /** Bible 21 */
        B21("Bible 21", "B21"),

        /** Slovo na cestu */
        SNC("Slovo na cestu", "SNC"),

        /** Bibelen p&#229; hverdagsdansk */
        BPH("Bibelen p\u00e5 hverdagsdansk", "BPH"),

        /** Dette er Biblen p&#229; dansk */
        DN1933("Dette er Biblen p\u00e5 dansk", "DN1933"),

        /** Hoffnung f&#252;r Alle */
        HOF("Hoffnung f\u00fcr Alle", "HOF"),

        /** Luther Bibel 1545 */
        LUTH1545("Luther Bibel 1545", "LUTH1545"),

        /** Neue Genfer &#220;bersetzung */
        NGU_DE("Neue Genfer \u00dcbersetzung", "NGU-DE"),

        /** Schlachter 1951 */
        SCH1951("Schlachter 1951", "SCH1951"),

        /** Schlachter 2000 */
        SCH2000("Schlachter 2000", "SCH2000"),

        /** 21st Century King James Version */
        KJ21("21st Century King James Version", "KJ21"),

        /** American Standard Version */
        ASV("American Standard Version", "ASV"),

        /** Amplified Bible */
        AMP("Amplified Bible", "AMP"),

        /** Common English Bible */
        CEB("Common English Bible", "CEB"),

        /** Complete Jewish Bible */
        CJB("Complete Jewish Bible", "CJB"),

        /** Contemporary English Version */
        CEV("Contemporary English Version", "CEV"),

        /** Darby Translation */
        DARBY("Darby Translation", "DARBY"),

        /** Douay-Rheims 1899 American Edition */
        DRA("Douay-Rheims 1899 American Edition", "DRA"),

        /** Easy-to-Read Version */
        ERV("Easy-to-Read Version", "ERV"),

        /** English Standard Version */
        ESV("English Standard Version", "ESV"),

        /** English Standard Version Anglicised */
        ESVUK("English Standard Version Anglicised", "ESVUK"),

        /** Expanded Bible */
        EXB("Expanded Bible", "EXB"),

        /** 1599 Geneva Bible */
        GNV("1599 Geneva Bible", "GNV"),

        /** GOD'S WORD Translation */
        GW("GOD'S WORD Translation", "GW"),

        /** Good News Translation */
        GNT("Good News Translation", "GNT"),

        /** Holman Christian Standard Bible */
        HCSB("Holman Christian Standard Bible", "HCSB"),

        /** J.B. Phillips New Testament */
        PHILLIPS("J.B. Phillips New Testament", "PHILLIPS"),

        /** Jubilee Bible 2000 */
        JUB("Jubilee Bible 2000", "JUB"),

        /** King James Version */
        KJV("King James Version", "KJV"),

        /** Authorized (King James) Version */
        AKJV("Authorized (King James) Version", "AKJV"),

        /** Lexham English Bible */
        LEB("Lexham English Bible", "LEB"),

        /** Living Bible */
        TLB("Living Bible", "TLB"),

        /** The Message */
        MSG("The Message", "MSG"),

        /** Mounce Reverse-Interlinear New Testament */
        MOUNCE("Mounce Reverse-Interlinear New Testament", "MOUNCE"),

        /** Names of God Bible */
        NOG("Names of God Bible", "NOG"),

        /** New American Standard Bible */
        NASB("New American Standard Bible", "NASB"),

        /** New Century Version */
        NCV("New Century Version", "NCV"),

        /** New English Translation */
        NET("New English Translation", "NET"),

        /** New International Reader's Version */
        NIRV("New International Reader's Version", "NIRV"),

        /** New International Version */
        NIV("New International Version", "NIV"),

        /** New International Version - UK */
        NIVUK("New International Version - UK", "NIVUK"),

        /** New King James Version */
        NKJV("New King James Version", "NKJV"),

        /** New Life Version */
        NLV("New Life Version", "NLV"),

        /** New Living Translation */
        NLT("New Living Translation", "NLT"),

        /** New Revised Standard Version */
        NRSV("New Revised Standard Version", "NRSV"),

        /** New Revised Standard Version, Anglicised */
        NRSVA("New Revised Standard Version, Anglicised", "NRSVA"),

        /** New Revised Standard Version, Anglicised Catholic Edition */
        NRSVACE("New Revised Standard Version, Anglicised Catholic Edition", "NRSVACE"),

        /** New Revised Standard Version Catholic Edition */
        NRSVCE("New Revised Standard Version Catholic Edition", "NRSVCE"),

        /** Orthodox Jewish Bible */
        OJB("Orthodox Jewish Bible", "OJB"),

        /** Revised Standard Version */
        RSV("Revised Standard Version", "RSV"),

        /** Revised Standard Version Catholic Edition */
        RSVCE("Revised Standard Version Catholic Edition", "RSVCE"),

        /** The Voice */
        VOICE("The Voice", "VOICE"),

        /** World English Bible */
        WEB("World English Bible", "WEB"),

        /** Worldwide English (New Testament) */
        WE("Worldwide English (New Testament)", "WE"),

        /** Wycliffe Bible */
        WYC("Wycliffe Bible", "WYC"),

        /** Young's Literal Translation */
        YLT("Young's Literal Translation", "YLT"),

        /** La Biblia de las Am&#233;ricas */
        LBLA("La Biblia de las Am\u00e9ricas", "LBLA"),

        /** Dios Habla Hoy */
        DHH("Dios Habla Hoy", "DHH"),

        /** Jubilee Bible 2000 (Spanish) */
        JBS("Jubilee Bible 2000 (Spanish)", "JBS"),

        /** Nueva Biblia Latinoamericana de Hoy */
        NBLH("Nueva Biblia Latinoamericana de Hoy", "NBLH"),

        /** Nueva Traducci&#243;n Viviente */
        NTV("Nueva Traducci\u00f3n Viviente", "NTV"),

        /** Nueva Versi&#243;n Internacional (Castilian) */
        CST("Nueva Versi\u00f3n Internacional (Castilian)", "CST"),

        /** Nueva Versi&#243;n Internacional */
        NVI("Nueva Versi\u00f3n Internacional", "NVI"),

        /** Palabra de Dios para Todos */
        PDT("Palabra de Dios para Todos", "PDT"),

        /** La Palabra (Espa&#241;a) */
        BLP("La Palabra (Espa\u00f1a)", "BLP"),

        /** La Palabra (Hispanoam&#233;rica) */
        BLPH("La Palabra (Hispanoam\u00e9rica)", "BLPH"),

        /** Reina Valera Contempor&#225;nea */
        RVC("Reina Valera Contempor\u00e1nea", "RVC"),

        /** Reina-Valera 1960 */
        RVR1960("Reina-Valera 1960", "RVR1960"),

        /** Reina Valera 1977 */
        RVR1977("Reina Valera 1977", "RVR1977"),

        /** Reina-Valera 1995 */
        RVR1995("Reina-Valera 1995", "RVR1995"),

        /** Reina-Valera Antigua */
        RVA("Reina-Valera Antigua", "RVA"),

        /** Traducci&#243;n en lenguaje actual */
        TLA("Traducci\u00f3n en lenguaje actual", "TLA"),

        /** Raamattu 1933/38 */
        R1933("Raamattu 1933/38", "R1933"),

        /** La Bible du Semeur */
        BDS("La Bible du Semeur", "BDS"),

        /** Louis Segond */
        LSG("Louis Segond", "LSG"),

        /** Nouvelle Edition de Gen&#232;ve */
        NEG1979("Nouvelle Edition de Gen\u00e8ve", "NEG1979"),

        /** Segond 21 */
        SG21("Segond 21", "SG21"),

        /** 1550 Stephanus New Testament */
        TR1550("1550 Stephanus New Testament", "TR1550"),

        /** 1881 Westcott-Hort New Testament */
        WHNU("1881 Westcott-Hort New Testament", "WHNU"),

        /** 1894 Scrivener New Testament */
        TR1894("1894 Scrivener New Testament", "TR1894"),

        /** SBL Greek New Testament */
        SBLGNT("SBL Greek New Testament", "SBLGNT"),

        /** Habrit Hakhadasha/Haderekh */
        HHH("Habrit Hakhadasha/Haderekh", "HHH"),

        /** The Westminster Leningrad Codex */
        WLC("The Westminster Leningrad Codex", "WLC"),

        /** Hindi Bible: Easy-to-Read Version */
        ERV_HI("Hindi Bible: Easy-to-Read Version", "ERV-HI"),

        /** Ang Pulong Sang Dios */
        HLGN("Ang Pulong Sang Dios", "HLGN"),

        /** Knijga O Kristu */
        CRO("Knijga O Kristu", "CRO"),

        /** Haitian Creole Version */
        HCV("Haitian Creole Version", "HCV"),

        /** Hungarian K&#225;roli */
        KAR("Hungarian K\u00e1roli", "KAR"),

        /** Hungarian Bible: Easy-to-Read Version */
        ERV_HU("Hungarian Bible: Easy-to-Read Version", "ERV-HU"),

        /** Hungarian New Translation */
        NT_HU("Hungarian New Translation", "NT-HU"),

        /** Hawai&#8216;i Pidgin */
        HWP("Hawai\u2018i Pidgin", "HWP"),

        /** Icelandic Bible */
        ICELAND("Icelandic Bible", "ICELAND"),

        /** La Bibbia della Gioia */
        BDG("La Bibbia della Gioia", "BDG"),

        /** Conferenza Episcopale Italiana */
        CEI("Conferenza Episcopale Italiana", "CEI"),

        /** La Nuova Diodati */
        LND("La Nuova Diodati", "LND"),

        /** Nuova Riveduta 1994 */
        NR1994("Nuova Riveduta 1994", "NR1994"),

        /** Nuova Riveduta 2006 */
        NR2006("Nuova Riveduta 2006", "NR2006"),

        /** Korean Revised Version */
        KRV("Korean Revised Version", "\uac1c\uc5ed\uc131\uacbd"),

        /** Biblia Sacra Vulgata */
        VULGATE("Biblia Sacra Vulgata", "VULGATE"),

        /** Maori Bible */
        MAORI("Maori Bible", "MAORI"),

        /** Macedonian New Testament */
        MNT("Macedonian New Testament", "MNT"),

        /** Marathi Bible: Easy-to-Read Version */
        ERV_MR("Marathi Bible: Easy-to-Read Version", "ERV-MR"),

        /** Reimer 2001 */
        REIMER("Reimer 2001", "REIMER"),

        /** Nepali Bible: Easy-to-Read Version */
        ERV_NE("Nepali Bible: Easy-to-Read Version", "ERV-NE"),

        /** Het Boek */
        HTB("Het Boek", "HTB"),

        /** Det Norsk Bibelselskap 1930 */
        DNB1930("Det Norsk Bibelselskap 1930", "DNB1930"),

        /** En Levende Bok */
        LB("En Levende Bok", "LB"),

        /** Oriya Bible: Easy-to-Read Version */
        ERV_OR("Oriya Bible: Easy-to-Read Version", "ERV-OR"),

        /** Punjabi Bible: Easy-to-Read Version */
        ERV_PA("Punjabi Bible: Easy-to-Read Version", "ERV-PA"),

        /** Nowe Przymierze */
        NP("Nowe Przymierze", "NP"),

        /** S&#322;owo &#379;ycia */
        SZ_PL("S\u0142owo \u017bycia", "SZ-PL"),

        /** Jo&#227;o Ferreira de Almeida Atualizada */
        AA("Jo\u00e3o Ferreira de Almeida Atualizada", "AA"),

        /** Almeida Revista e Corrigida 2009 */
        ARC("Almeida Revista e Corrigida 2009", "ARC"),

        /** Nova Vers&#227;o Internacional */
        NVI_PT("Nova Vers\u00e3o Internacional", "NVI-PT"),

        /** O Livro */
        OL("O Livro", "OL"),

        /** Portuguese New Testament: Easy-to-Read Version */
        VFL("Portuguese New Testament: Easy-to-Read Version", "VFL"),

        /** Mushuj Testamento Diospaj Shimi */
        MTDS("Mushuj Testamento Diospaj Shimi", "MTDS"),

        /** Quich&#233;, Centro Occidental */
        QUT("Quich\u00e9, Centro Occidental", "QUT"),

        /** Cornilescu */
        RMNN("Cornilescu", "RMNN"),

        /** Nou&#259; Traducere &#206;n Limba Rom&#226;n&#259; */
        NTLR("Nou\u0103 Traducere \u00cen Limba Rom\u00e2n\u0103", "NTLR"),

        /** Russian New Testament: Easy-to-Read Version */
        ERV_RU("Russian New Testament: Easy-to-Read Version", "ERV-RU"),

        /** Russian Synodal Version */
        RUSV("Russian Synodal Version", "RUSV"),

        /** Slovo Zhizny */
        SZ("Slovo Zhizny", "SZ"),

        /** N&#225;dej pre kazd&#233;ho */
        NPK("N\u00e1dej pre kazd\u00e9ho", "NPK"),

        /** Somali Bible */
        SOM("Somali Bible", "SOM"),

        /** Albanian Bible */
        ALB("Albanian Bible", "ALB"),

        /** Serbian New Testament: Easy-to-Read Version */
        ERV_SR("Serbian New Testament: Easy-to-Read Version", "ERV-SR"),

        /** Nya Levande Bibeln */
        SVL("Nya Levande Bibeln", "SVL"),

        /** Svenska 1917 */
        SV1917("Svenska 1917", "SV1917"),

        /** Svenska Folkbibeln */
        SFB("Svenska Folkbibeln", "SFB"),

        /** Neno: Bibilia Takatifu */
        SNT("Neno: Bibilia Takatifu", "SNT"),

        /** Tamil Bible: Easy-to-Read Version */
        ERV_TA("Tamil Bible: Easy-to-Read Version", "ERV-TA"),

        /** Thai New Contemporary Bible */
        TNCV("Thai New Contemporary Bible", "TNCV"),

        /** Thai New Testament: Easy-to-Read Version */
        ERV_TH("Thai New Testament: Easy-to-Read Version", "ERV-TH"),

        /** Ang Salita ng Diyos */
        SND("Ang Salita ng Diyos", "SND"),

        /** Nkwa Asem */
        NA_TWI("Nkwa Asem", "NA-TWI"),

        /** Ukrainian Bible */
        UKR("Ukrainian Bible", "UKR"),

        /** Ukrainian New Testament: Easy-to-Read Version */
        ERV_UK("Ukrainian New Testament: Easy-to-Read Version", "ERV-UK"),

        /** Urdu Bible: Easy-to-Read Version */
        ERV_UR("Urdu Bible: Easy-to-Read Version", "ERV-UR"),

        /** 1934 Vietnamese Bible */
        VIET("1934 Vietnamese Bible", "VIET"),

        /** B&#7843;n D&#7883;ch 2011 */
        BD2011("B\u1ea3n D\u1ecbch 2011", "BD2011"),

        /** Vietnamese Bible: Easy-to-Read Version */
        BPT("Vietnamese Bible: Easy-to-Read Version", "BPT"),

        /** Chinese Contemporary Bible */
        CCB("Chinese Contemporary Bible", "CCB"),

        /** Chinese New Testament: Easy-to-Read Version */
        ERV_ZH("Chinese New Testament: Easy-to-Read Version", "ERV-ZH"),

        /** Chinese New Version (Traditional) */
        CNVT("Chinese New Version (Traditional)", "CNVT"),

        /** Chinese Standard Bible (Simplified) */
        CSBS("Chinese Standard Bible (Simplified)", "CSBS"),

        /** Chinese Standard Bible (Traditional) */
        CSBT("Chinese Standard Bible (Traditional)", "CSBT"),

        /** Chinese Union Version (Simplified) */
        CUVS("Chinese Union Version (Simplified)", "CUVS"),

        /** Chinese Union Version (Traditional) */
        CUV("Chinese Union Version (Traditional)", "CUV"),

        /** Chinese Union Version Modern Punctuation (Simplified) */
        CUVMPS("Chinese Union Version Modern Punctuation (Simplified)", "CUVMPS"),

        /** Chinese Union Version Modern Punctuation (Traditional) */
        CUVMPT("Chinese Union Version Modern Punctuation (Traditional)", "CUVMPT");

    /**
     * These fields are not final. Each constant is a single shared instance, so a setter call
     * changes the value for every user of that constant for the life of the process.
     */
    private String longName;
    private String abbreviation;

    /**
     * Runs once per constant when the enum class initializes. The abbreviation is separate from
     * the constant name: ERV_AR has the abbreviation "ERV-AR", and KRV's abbreviation is not Latin
     * text at all. So getByName and getByAbbreviation are not interchangeable.
     */
    BibleVersion(String longName, String abbreviation)
    {
        this.longName = longName;
        this.abbreviation = abbreviation;
    }

    /**
     * Looks up a constant by its current abbreviation, which reflects any setAbbreviation call.
     * The match is exact and case-sensitive, so "kjv" finds nothing. Returns null when nothing
     * matches, including when the argument is null. If two constants share an abbreviation, the
     * first in declaration order wins.
     */
    public static BibleVersion getByAbbreviation(String abbreviation)
    {
        // values() hands back a fresh copy of the constants array on every call, so each lookup
        // allocates and scans all entries linearly.
        for ( BibleVersion v : values() )
        {
            // equals is called on the stored abbreviation, so every constant reached by the scan
            // must hold a non-null abbreviation.
            if ( v.getAbbreviation().equals(abbreviation) )
            {
                return v;
            }
        }
        return null;
    }

    /**
     * Matches the Java constant name, such as "ERV_AR", not the abbreviation "ERV-AR". Unlike
     * valueOf, an unknown or null name gives null instead of an IllegalArgumentException or
     * NullPointerException. The name never changes, so setters do not affect this lookup.
     */
    public static BibleVersion getByName(String name)
    {
        for ( BibleVersion v : values() )
        {
            if ( v.name().equals(name) )
            {
                return v;
            }
        }
        return null;

    }

    /**
     * Prints one line per constant in declaration order, e.g. "KJV, King James Version, KJV".
     */
    public static void main(String[] args)
    {
        for ( BibleVersion b : BibleVersion.values() )
        {
            System.out.println(b.name() + ", " + b.getLongName() + ", " + b.getAbbreviation());
        }
    }

    public String getAbbreviation()
    {
        return abbreviation;
    }

    public String getLongName()
    {
        return longName;
    }

    /**
     * Joins the current long name and abbreviation, e.g. "King James Version (KJV)". Values
     * changed through the setters show up here.
     */
    public String getNamesForUI()
    {
        return new StringBuilder(getLongName()).append(" (").append(getAbbreviation()).append(")").toString();
    }

    /**
     * Changes the abbreviation of a shared constant for the whole process. Later getByAbbreviation
     * calls then find it only by the new value. A value equal to another constant's abbreviation
     * makes lookups return whichever comes first in declaration order.
     */
    public void setAbbreviation(String abbreviation)
    {
        this.abbreviation = abbreviation;
    }

    /**
     * Changes the long name of a shared constant for the whole process, and with it what
     * getNamesForUI returns everywhere.
     */
    public void setLongName(String longName)
    {
        this.longName = longName;
    }
}
