/*
 * Shared settings for the game: SQLite table and column names used to build queries, database file
 * names, id bounds of each difficulty level per language, media sound codes, user field keys, and
 * a few mutable statics read across the app (screen size, the shared question set, and the media
 * switch).
 */
package evlevia.ailatrieuphu.vn.common;

public class Confing {
	public static final String CASE_A_COLUM = "colum_a";
	public static final String CASE_B_COLUM = "colum_b";
	public static final String CASE_C_COLUM = "colum_c";
	public static final String CASE_D_COLUM = "colum_d";
	public static final String ID_COLUM = "id";
	public static final String LEVEL_COLUM = "level";
	public static final String PASS_QUESTION_COLUM = "passquestion";
	public static final String QUESTION_COLUM = "question";
	public static final String QUESTION_TABLE = "table_question";
	public static final String FODER = "ailatrieuphu/";
	public static final String DATA_VIETNAM = "data_question_vn.sqlite";
	public static final String PLAY_QUICK = "play quick";
	/**
	 * Each level starts at its bound and ends one id before the next, and level 3 ends at
	 * SUM_QUESTION, e.g. Vietnamese 1–1919, 1920–3671, 3672–4300.
	 */
	public static int Start_Level2_VN = 1920;
	public static int Start_Level3_VN = 3672;
	public static int Start_Level2_EN = 2301;
	public static int Start_Level3_EN = 4101;
	public static int SUM_QUESTION_VN = 4300;
	public static int SUM_QUESTION_EN = 5543;
	/**
	 * Both stay 0 until assigned.
	 */
	public static int screenWidth = 0,screenHeight = 0;
	// ======================Media==============
	public static final int RuLe_Media = 1;
	public static final int Support_Media = 2;
	public static final int Answer_Media = 3;
	public static final int Say_GoodBye_Media = 4;
	public static final int Winer_Media = 6;
	public static final int Star_Game = 7;
	public static final int Time_out_Game = 8;
	public static final int Play_TimeOut_Media = 5;
	public static final int OPen_Quetion = 0;
	/**
	 * One static instance that any class can reach to read the current question set.
	 */
	public static AiLaTrieuPhuShow TrieuPhuShow;
	public static final String SERVER_HOST = "http://quiz-server.example/";
	/**
	 * Path name kept apart from SERVER_HOST.
	 */
	public static final String API_GET_ALL_USER = "Index.php";
	public static final String USER = "user";
	public static final String USER_TOP = "user_top";
	public static final String USER_SCORE = "user_score";
	public static final String USER_RUBY = "user_ruby";
	public static final String USER_NAME = "user_name";
	public static final String USER_ID = "user_id";
	public static final String USER_QUESTION_PASS = "user_question_pass";
	public static final String DATA_ENGLISH = "data_question_en.sqlite";
	/**
	 * Media playback starts switched on.
	 */
	public static boolean isTurnOnMedia = true;
}
