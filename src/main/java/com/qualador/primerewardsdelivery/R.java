package com.qualador.primerewardsdelivery;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int blue = 0x7f050022;
        public static final int ic_launcher2_background = 0x7f05006a;
        public static final int ic_launcher_background = 0x7f05006b;
        public static final int purple_200 = 0x7f05027e;
        public static final int purple_500 = 0x7f05027f;
        public static final int purple_700 = 0x7f050280;
        public static final int teal_200 = 0x7f05028d;
        public static final int teal_700 = 0x7f05028e;
        public static final int white = 0x7f050291;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_vertical_margin = 0x7f060052;
    }

    public static final class drawable {
        private drawable() {}

        public static final int border_radius = 0x7f07007a;
        public static final int button_black = 0x7f070083;
        public static final int button_blue = 0x7f070084;
        public static final int button_brown = 0x7f070085;
        public static final int button_cyan = 0x7f070086;
        public static final int button_disabled = 0x7f070087;
        public static final int button_green = 0x7f070088;
        public static final int button_pressed = 0x7f070089;
        public static final int button_red = 0x7f07008a;
        public static final int custom_button_black = 0x7f07009e;
        public static final int custom_button_blue = 0x7f07009f;
        public static final int custom_button_brown = 0x7f0700a0;
        public static final int custom_button_cyan = 0x7f0700a1;
        public static final int custom_button_green = 0x7f0700a2;
        public static final int custom_button_red = 0x7f0700a3;
        public static final int deluxe_bleu = 0x7f0700a4;
        public static final int gradient_spinner = 0x7f0700ac;
        public static final int ic_baseline_assignment_ind_24 = 0x7f0700ae;
        public static final int ic_launcher_background = 0x7f0700b2;
        public static final int ic_launcher_foreground = 0x7f0700b3;
        public static final int logo = 0x7f0700bc;
        public static final int logo128 = 0x7f0700bd;
        public static final int logo500 = 0x7f0700be;
        public static final int logo600 = 0x7f0700bf;
        public static final int wait_icon = 0x7f07010a;
    }

    public static final class id {
        private id() {}

        public static final int aboutCmd = 0x7f08000e;
        public static final int accountCmd = 0x7f080031;
        public static final int alertMailTextView = 0x7f08004b;
        public static final int alertMobileTextView = 0x7f08004c;
        public static final int balanceCardView = 0x7f08005d;
        public static final int balanceCmd = 0x7f08005e;
        public static final int balanceTextView = 0x7f08005f;
        public static final int cancelButton = 0x7f08006e;
        public static final int cancelCmd = 0x7f08006f;
        public static final int cinButton = 0x7f08007d;
        public static final int cinCmd = 0x7f08007e;
        public static final int cinEditText = 0x7f08007f;
        public static final int cinErrorTextView = 0x7f080080;
        public static final int cinImageView = 0x7f080081;
        public static final int cinInfoTextView = 0x7f080082;
        public static final int cinLabelTextView = 0x7f080083;
        public static final int cinLinearLayout = 0x7f080084;
        public static final int cinSampleTextView = 0x7f080085;
        public static final int closeCinButton = 0x7f08008b;
        public static final int closeCmd = 0x7f08008c;
        public static final int cmdLinearLayout = 0x7f08008e;
        public static final int compteListView = 0x7f080091;
        public static final int continueCinButton = 0x7f080098;
        public static final int createCmd = 0x7f08009e;
        public static final int creditTextView = 0x7f08009f;
        public static final int dateTextView = 0x7f0800a5;
        public static final int ddnEditText = 0x7f0800a7;
        public static final int debitTextView = 0x7f0800a8;
        public static final int displayLinearLayout = 0x7f0800bc;
        public static final int divider2 = 0x7f0800bd;
        public static final int eMailEditText = 0x7f0800c7;
        public static final int emailButton = 0x7f0800ce;
        public static final int emailCmd = 0x7f0800cf;
        public static final int emailEditText = 0x7f0800d0;
        public static final int emailErrorTextView = 0x7f0800d1;
        public static final int emailImageView = 0x7f0800d2;
        public static final int emailLinearLayout = 0x7f0800d3;
        public static final int emailTextView = 0x7f0800d4;
        public static final int errorCinTextView = 0x7f0800da;
        public static final int errorDdnTextView = 0x7f0800db;
        public static final int errorEmailTextView = 0x7f0800dc;
        public static final int errorFamilyNameTextView = 0x7f0800dd;
        public static final int errorFirstNameTextView = 0x7f0800de;
        public static final int errorGovTextView = 0x7f0800df;
        public static final int errorMobileTextView = 0x7f0800e0;
        public static final int familyNameEditText = 0x7f0800e5;
        public static final int firstDateTextView = 0x7f0800ea;
        public static final int firstNameEditText = 0x7f0800eb;
        public static final int govSpinner = 0x7f0800fc;
        public static final int gsmButton = 0x7f080102;
        public static final int gsmCmd = 0x7f080103;
        public static final int gsmEditText = 0x7f080104;
        public static final int gsmErrorTextView = 0x7f080105;
        public static final int gsmImageView = 0x7f080106;
        public static final int gsmInfoTextView = 0x7f080107;
        public static final int gsmLinearLayout = 0x7f080108;
        public static final int gsmSampleTextView = 0x7f080109;
        public static final int heureTextView = 0x7f08010b;
        public static final int historicalCmd = 0x7f08010d;
        public static final int idCardInfoTextView = 0x7f080115;
        public static final int imageView = 0x7f08011a;
        public static final int importCmd = 0x7f08011c;
        public static final int initializeCmd = 0x7f080120;
        public static final int initializeLinearLayout = 0x7f080121;
        public static final int lastDateTextView = 0x7f080129;
        public static final int linearLayout = 0x7f080132;
        public static final int logoImageView = 0x7f080135;
        public static final int lostButton = 0x7f080136;
        public static final int mainLinearLayout = 0x7f080138;
        public static final int missingGsmEmailLinearLayout = 0x7f080155;
        public static final int mobileEditText = 0x7f080156;
        public static final int mobileInfoTextView = 0x7f080157;
        public static final int mobileSampleTextView = 0x7f080158;
        public static final int montantTextView = 0x7f080159;
        public static final int nbrOpBalanceTextView = 0x7f080180;
        public static final int nbrOpCreditTextView = 0x7f080181;
        public static final int nbrOpDebitTextView = 0x7f080182;
        public static final int notVerifiedEmailCmd = 0x7f08018b;
        public static final int notVerifiedGSMCmd = 0x7f08018c;
        public static final int pdvNameTextView = 0x7f08019f;
        public static final int principalLinearLayoutLayout = 0x7f0801a6;
        public static final int pva_op_CardView = 0x7f0801a9;
        public static final int pva_op_Layout = 0x7f0801aa;
        public static final int qrCodeCmd = 0x7f0801ab;
        public static final int qrCodeImageView = 0x7f0801ac;
        public static final int samleCinTextView = 0x7f0801b7;
        public static final int sendCmd = 0x7f0801dd;
        public static final int sendEmailCmd = 0x7f0801de;
        public static final int sendSmsCmd = 0x7f0801df;
        public static final int serialCmd = 0x7f0801e0;
        public static final int serialEditText = 0x7f0801e1;
        public static final int serialErrorTextView = 0x7f0801e2;
        public static final int serialImageView = 0x7f0801e3;
        public static final int serialLinearLayout = 0x7f0801e4;
        public static final int smsEditText = 0x7f0801ef;
        public static final int smsSpace = 0x7f0801f0;
        public static final int smsTextView = 0x7f0801f1;
        public static final int textView2 = 0x7f080223;
        public static final int updateCmd = 0x7f080241;
        public static final int verifyEmailCmd = 0x7f080243;
        public static final int verifySmsCmd = 0x7f080244;
        public static final int versionTextView = 0x7f080245;
        public static final int waitImageView = 0x7f08024f;
        public static final int waitLinearLayout = 0x7f080250;
        public static final int waitTextView = 0x7f080251;
        public static final int warningCinTextView = 0x7f080252;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_about = 0x7f0b001c;
        public static final int activity_balance = 0x7f0b001d;
        public static final int activity_compte = 0x7f0b001e;
        public static final int activity_first_animation = 0x7f0b001f;
        public static final int activity_first_page = 0x7f0b0020;
        public static final int activity_import_card = 0x7f0b0021;
        public static final int activity_lost = 0x7f0b0022;
        public static final int activity_main = 0x7f0b0023;
        public static final int activity_main_menu = 0x7f0b0024;
        public static final int activity_qr_code = 0x7f0b0025;
        public static final int activity_user = 0x7f0b0026;
        public static final int compte_row_layout = 0x7f0b0027;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static final int LostMyCard = 0x7f100000;
        public static final int about = 0x7f10001c;
        public static final int account = 0x7f10001d;
        public static final int alertChangeMobile = 0x7f10001e;
        public static final int appEmail = 0x7f100020;
        public static final int appName = 0x7f100021;
        public static final int app_name = 0x7f100022;
        public static final int balance = 0x7f100025;
        public static final int begin = 0x7f100026;
        public static final int callCenter = 0x7f10002d;
        public static final int cancel = 0x7f10002e;
        public static final int cardId = 0x7f10002f;
        public static final int checkForDb = 0x7f100033;
        public static final int checkForWS = 0x7f100034;
        public static final int city = 0x7f100035;
        public static final int close = 0x7f100037;
        public static final int confidentiality = 0x7f10004a;
        public static final int congratulations1 = 0x7f10004b;
        public static final int continueMsg = 0x7f10004c;
        public static final int copyright = 0x7f10004d;
        public static final int copyrightWarning = 0x7f10004e;
        public static final int createACard = 0x7f10004f;
        public static final int dateOfBirth = 0x7f100050;
        public static final int dbConnectingWait = 0x7f100051;
        public static final int dbNotConnected = 0x7f100052;
        public static final int ddnInfo = 0x7f100053;
        public static final int deluxeMail = 0x7f100055;
        public static final int deluxeWeb = 0x7f100056;
        public static final int deluxe_informatique = 0x7f100057;
        public static final int disableAccount = 0x7f100058;
        public static final int doesNotMatch = 0x7f100059;
        public static final int done = 0x7f10005a;
        public static final int email = 0x7f10005b;
        public static final int emailConfirmed = 0x7f10005c;
        public static final int emailMessage = 0x7f10005d;
        public static final int emailNonVerified = 0x7f10005e;
        public static final int error = 0x7f10005f;
        public static final int firstDate = 0x7f100065;
        public static final int firstName = 0x7f100066;
        public static final int generalCondition = 0x7f100067;
        public static final int goodBye = 0x7f100068;
        public static final int governorate = 0x7f100069;
        public static final int haveACard = 0x7f10006a;
        public static final int historical = 0x7f10006c;
        public static final int idCard = 0x7f10006e;
        public static final int idCardInfo = 0x7f10006f;
        public static final int idCardSample = 0x7f100070;
        public static final int incorrectSMScode = 0x7f100071;
        public static final int information = 0x7f100072;
        public static final int initialize = 0x7f100073;
        public static final int initializeAsk = 0x7f100074;
        public static final int invalidField = 0x7f100075;
        public static final int invalidIdCard = 0x7f100076;
        public static final int lastDate = 0x7f100078;
        public static final int login = 0x7f100082;
        public static final int lostPinCode = 0x7f100083;
        public static final int minorWarning = 0x7f1000a5;
        public static final int missingEmailPinCode = 0x7f1000a6;
        public static final int missingIdCard = 0x7f1000a7;
        public static final int mobilInfo = 0x7f1000a8;
        public static final int mobile = 0x7f1000a9;
        public static final int mobileNotVerified = 0x7f1000aa;
        public static final int mobileSample = 0x7f1000ab;
        public static final int name = 0x7f1000ea;
        public static final int newCustomer = 0x7f1000eb;
        public static final int no = 0x7f1000ec;
        public static final int numberOfOperation = 0x7f1000ed;
        public static final int pinCode = 0x7f1000f3;
        public static final int pleaseWait = 0x7f1000f4;
        public static final int point_de_vente = 0x7f1000f5;
        public static final int powered_by = 0x7f1000f6;
        public static final int qrCode = 0x7f1000f7;
        public static final int quit = 0x7f1000f8;
        public static final int requiredFields = 0x7f1000f9;
        public static final int send = 0x7f1000fe;
        public static final int sendEmail = 0x7f1000ff;
        public static final int sendSMS = 0x7f100100;
        public static final int serialNumber = 0x7f100101;
        public static final int serialNumberInfo = 0x7f100102;
        public static final int serialNumberSample = 0x7f100103;
        public static final int smsMessage = 0x7f100106;
        public static final int subscribe = 0x7f100108;
        public static final int suspendedCard = 0x7f100109;
        public static final int tenLastOperation = 0x7f10010a;
        public static final int totalLoyaltyPoints = 0x7f10010b;
        public static final int totalPurchases = 0x7f10010c;
        public static final int unableToConnectOnDatabase = 0x7f10010d;
        public static final int unableToSendData = 0x7f10010e;
        public static final int updateApplication = 0x7f10010f;
        public static final int verified = 0x7f100110;
        public static final int verify = 0x7f100111;
        public static final int verifyInputs = 0x7f100112;
        public static final int warning = 0x7f100113;
        public static final int warningMissingGsmEmail = 0x7f100114;
        public static final int welcome = 0x7f100115;
        public static final int wsConnectingWait = 0x7f100116;
        public static final int wsNotConnected = 0x7f100117;
        public static final int ws_failed = 0x7f100118;
        public static final int yes = 0x7f100119;
        public static final int you_will_receive_a_confirmation_e_mail = 0x7f10011a;
        public static final int you_will_receive_a_confirmation_sms = 0x7f10011b;
    }

    public static final class style {
        private style() {}

        public static final int Theme_PrimeRewardsDelivery = 0x7f110262;
        public static final int spinner_style = 0x7f110446;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
    }
}
