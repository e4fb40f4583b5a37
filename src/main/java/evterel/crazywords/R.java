package evterel.crazywords;

/**
 * Fichier d'association des ressources
 * Ne PAS MODIFIER CE FICHIER
 */
public final class R {
    public static final class anim {
        public static final int anim_bad=0x7f040000;
        public static final int anim_good=0x7f040001;
        public static final int bad=0x7f040002;
        public static final int buttonround=0x7f040003;
        public static final int customalertdialog=0x7f040004;
        public static final int cycle_7=0x7f040005;
        public static final int divider=0x7f040006;
        public static final int fade_in=0x7f040007;
        public static final int fade_out=0x7f040008;
        public static final int good=0x7f040009;
        public static final int round=0x7f04000a;
        public static final int shakex=0x7f04000b;
        public static final int shakey=0x7f04000c;
        public static final int translate_down=0x7f04000d;
        public static final int translate_up=0x7f04000e;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int white=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int margin_bottom=0x7f070003;
        public static final int margin_top=0x7f070004;
        public static final int margin_up=0x7f070002;
    }
    public static final class drawable {
        public static final int arrowleft=0x7f020000;
        public static final int arrowright=0x7f020001;
        public static final int carreau=0x7f020002;
        public static final int check=0x7f020003;
        public static final int clockk=0x7f020004;
        public static final int cross=0x7f020005;
        public static final int cup=0x7f020006;
        public static final int cwlogo=0x7f020007;
        public static final int divider=0x7f020008;
        public static final int grglog=0x7f020009;
        public static final int head=0x7f02000a;
        public static final int head2=0x7f02000b;
        public static final int head3=0x7f02000c;
        public static final int head4=0x7f02000d;
        public static final int help=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int likefb=0x7f020010;
        public static final int lock=0x7f020011;
        public static final int logoico=0x7f020012;
        public static final int mute=0x7f020013;
        public static final int note=0x7f020014;
        public static final int notem=0x7f020015;
        public static final int pan=0x7f020016;
        public static final int plus=0x7f020017;
        public static final int quit=0x7f020018;
        public static final int restart=0x7f020019;
        public static final int score=0x7f02001a;
        public static final int separate=0x7f02001b;
        public static final int smalldivider=0x7f02001c;
        public static final int sound=0x7f02001d;
        public static final int star=0x7f02001e;
        public static final int whitedivider=0x7f02001f;
    }
    public static final class id {
        public static final int adView=0x7f0a0026;
        public static final int answerSoloPlayerView=0x7f0a0034;
        public static final int arrowleft2=0x7f0a002f;
        public static final int arrowleft3=0x7f0a0055;
        public static final int arrowright1=0x7f0a000b;
        public static final int arrowright2=0x7f0a002e;
        public static final int bar=0x7f0a003d;
        public static final int bonus=0x7f0a0040;
        public static final int btn_no=0x7f0a0008;
        public static final int btn_no_finish=0x7f0a0004;
        public static final int btn_no_help=0x7f0a0006;
        public static final int btn_no_reload=0x7f0a000a;
        public static final int btn_yes=0x7f0a0007;
        public static final int btn_yes_finish=0x7f0a0003;
        public static final int btn_yes_help=0x7f0a0005;
        public static final int btn_yes_reload=0x7f0a0009;
        public static final int choiceLayout=0x7f0a0041;
        public static final int chrono=0x7f0a003a;
        public static final int chronoSoloPlayerView=0x7f0a0039;
        public static final int chronohelp=0x7f0a0014;
        public static final int chronotext=0x7f0a001b;
        public static final int cross3=0x7f0a0054;
        public static final int divider=0x7f0a000c;
        public static final int dividertop=0x7f0a0031;
        public static final int fb=0x7f0a002d;
        public static final int goalSuccess=0x7f0a004f;
        public static final int gridLayout1=0x7f0a000d;
        public static final int help=0x7f0a004d;
        public static final int helpbonus=0x7f0a0032;
        public static final int helpfinish=0x7f0a0053;
        public static final int helpinstructions=0x7f0a0030;
        public static final int helpsuccess=0x7f0a0052;
        public static final int helptitle=0x7f0a001c;
        public static final int imageView1=0x7f0a0000;
        public static final int leftColumn=0x7f0a0043;
        public static final int mainmenu=0x7f0a0025;
        public static final int music=0x7f0a0028;
        public static final int musichelp=0x7f0a000f;
        public static final int musictext=0x7f0a0016;
        public static final int mute=0x7f0a0027;
        public static final int nameFriends=0x7f0a001d;
        public static final int newGameMenuBar=0x7f0a0029;
        public static final int newGameMenuView=0x7f0a002a;
        public static final int niveauCinqSoloPlayerMenuView=0x7f0a0046;
        public static final int niveauDeuxSoloPlayerMenuView=0x7f0a0048;
        public static final int niveauFunSoloPlayerMenuView=0x7f0a0042;
        public static final int niveauQuatreSoloPlayerMenuView=0x7f0a0049;
        public static final int niveauSixSoloPlayerMenuView=0x7f0a004a;
        public static final int niveauTroisSoloPlayerMenuView=0x7f0a0045;
        public static final int niveauUnSoloPlayerMenuView=0x7f0a0044;
        public static final int panel=0x7f0a0033;
        public static final int percent=0x7f0a004c;
        public static final int plus=0x7f0a003f;
        public static final int quit=0x7f0a003b;
        public static final int quithelp=0x7f0a0010;
        public static final int quittext=0x7f0a0017;
        public static final int rateMeMenuView=0x7f0a002c;
        public static final int reload=0x7f0a003c;
        public static final int restarthelp=0x7f0a0011;
        public static final int restarttext=0x7f0a0018;
        public static final int rightColumn=0x7f0a0047;
        public static final int score1=0x7f0a001e;
        public static final int score2=0x7f0a0020;
        public static final int scoreSoloPlayer=0x7f0a0035;
        public static final int scoreSoloPlayerView=0x7f0a0036;
        public static final int score_finish=0x7f0a0002;
        public static final int scorehelp=0x7f0a0013;
        public static final int scoretext=0x7f0a001a;
        public static final int soundhelp=0x7f0a000e;
        public static final int soundtext=0x7f0a0015;
        public static final int starhelp=0x7f0a0012;
        public static final int startext=0x7f0a0019;
        public static final int stateFriends=0x7f0a0021;
        public static final int stateSuccess=0x7f0a0050;
        public static final int stats=0x7f0a004b;
        public static final int succcessMenuView=0x7f0a002b;
        public static final int succesList=0x7f0a0024;
        public static final int successImg=0x7f0a0051;
        public static final int textView=0x7f0a0023;
        public static final int topScoreSoloPlayer=0x7f0a0038;
        public static final int topScoreSoloPlayerView=0x7f0a0037;
        public static final int txt_dia=0x7f0a0001;
        public static final int typeSuccess=0x7f0a004e;
        public static final int viewpager=0x7f0a0022;
        public static final int vs=0x7f0a001f;
        public static final int wordDisplaySoloPlayerView=0x7f0a003e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int alertfinish=0x7f030001;
        public static final int alerthelp=0x7f030002;
        public static final int alertquit=0x7f030003;
        public static final int alertreload=0x7f030004;
        public static final int firstfrag=0x7f030005;
        public static final int friends=0x7f030006;
        public static final int helpactivity=0x7f030007;
        public static final int listsuccess=0x7f030008;
        public static final int menu=0x7f030009;
        public static final int secondfrag=0x7f03000a;
        public static final int soloplayer=0x7f03000b;
        public static final int soloplayermenu=0x7f03000c;
        public static final int success=0x7f03000d;
        public static final int thirdfrag=0x7f03000e;
    }
    public static final class raw {
        public static final int cofee=0x7f050000;
        public static final int piece=0x7f050001;
        public static final int power=0x7f050002;
        public static final int saut=0x7f050003;
    }
    public static final class string {
        public static final int alertHelp=0x7f080037;
        public static final int app_name=0x7f080001;
        public static final int blockedmsg=0x7f080020;
        public static final int bonusAffichage=0x7f080010;
        public static final int chronoHelp=0x7f080031;
        public static final int doingascore=0x7f08001a;
        public static final int help=0x7f080032;
        public static final int helpBonus=0x7f080034;
        public static final int helpFinish=0x7f080036;
        public static final int helpInstructions=0x7f080033;
        public static final int helpSuccess=0x7f080035;
        public static final int lang=0x7f080000;
        public static final int level=0x7f080019;
        public static final int liste=0x7f080018;
        public static final int logo=0x7f080002;
        public static final int maxScore=0x7f080016;
        public static final int musicHelp=0x7f08002c;
        public static final int never=0x7f080024;
        public static final int newGameText=0x7f080021;
        public static final int niveauCinqText=0x7f08000c;
        public static final int niveauDeuxText=0x7f080009;
        public static final int niveauFunText=0x7f08000e;
        public static final int niveauQuatreText=0x7f08000b;
        public static final int niveauSixText=0x7f08000d;
        public static final int niveauTroisText=0x7f08000a;
        public static final int niveauUnText=0x7f080008;
        public static final int no=0x7f080027;
        public static final int nomistake=0x7f08001b;
        public static final int ok=0x7f080025;
        public static final int pause=0x7f080028;
        public static final int quit=0x7f08001d;
        public static final int quitHelp=0x7f08002d;
        public static final int rateMe=0x7f080022;
        public static final int rateMeMsg=0x7f080023;
        public static final int rejouer=0x7f080013;
        public static final int reload=0x7f080026;
        public static final int restartHelp=0x7f08002e;
        public static final int retourJeu=0x7f080015;
        public static final int retourMenu=0x7f080014;
        public static final int score=0x7f08000f;
        public static final int scoreBonus=0x7f080005;
        public static final int scoreHelp=0x7f080030;
        public static final int scoreText=0x7f080004;
        public static final int secondes=0x7f080012;
        public static final int soundHelp=0x7f08002b;
        public static final int starHelp=0x7f08002f;
        public static final int stayalap=0x7f080029;
        public static final int success=0x7f080017;
        public static final int successunlock=0x7f08001f;
        public static final int tempsRestant=0x7f080011;
        public static final int timeSecModeText=0x7f080007;
        public static final int topScoreText=0x7f080006;
        public static final int word=0x7f08001c;
        public static final int wordDisplayText=0x7f080003;
        public static final int words=0x7f08002a;
        public static final int yes=0x7f08001e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090002;
        public static final int WriteSpeedTheme=0x7f090000;
        public static final int custoButton=0x7f090001;
    }
}
