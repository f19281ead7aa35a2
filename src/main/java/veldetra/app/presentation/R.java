package veldetra.app.presentation;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131034145;

        public static final int light_red = 2131034178;

        public static final int purple_200 = 2131034201;

        public static final int purple_500 = 2131034202;

        public static final int purple_700 = 2131034203;

        public static final int teal_200 = 2131034216;

        public static final int teal_700 = 2131034217;

        public static final int white = 2131034222;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int account_ic = 2131165263;

        public static final int announcement = 2131165264;

        public static final int app_logo = 2131165265;

        public static final int apsitex_logo = 2131165266;

        public static final int barcode_ic = 2131165267;

        public static final int basket_otp_ic = 2131165268;

        public static final int boxes_ic = 2131165270;

        public static final int calendar_ic = 2131165279;

        public static final int camera = 2131165280;

        public static final int camera_ic = 2131165281;

        public static final int cancel_con_ic = 2131165282;

        public static final int cart_basket = 2131165283;

        public static final int veldetra_logo = 2131165284;

        public static final int veldetra_splash_logo = 2131165285;

        public static final int credit_card = 2131165306;

        public static final int delayed_con_ic = 2131165308;

        public static final int disable_runsheet_ic = 2131165309;

        public static final int distance_ic = 2131165310;

        public static final int document_add_ic = 2131165311;

        public static final int edit_ic = 2131165313;

        public static final int empty_cons_list_ic = 2131165314;

        public static final int enable_runsheet_icon = 2131165315;

        public static final int exclamation_mark = 2131165316;

        public static final int gallery_ic = 2131165317;

        public static final int house = 2131165320;

        public static final int ic_comment_outline = 2131165328;

        public static final int ic_location = 2131165332;

        public static final int ic_marker = 2131165333;

        public static final int ic_refresh = 2131165337;

        public static final int ic_shuttle = 2131165338;

        public static final int ic_time = 2131165339;

        public static final int location_multi_ic = 2131165345;

        public static final int location_permission_icon = 2131165346;

        public static final int logo_delino = 2131165348;

        public static final int logout_ic = 2131165349;

        public static final int manifest_ic = 2131165350;

        public static final int markers = 2131165354;

        public static final int message_ic = 2131165355;

        public static final int mock_location = 2131165356;

        public static final int multi_delivery_icon = 2131165357;

        public static final int national_card = 2131165358;

        public static final int navigation_ic = 2131165359;

        public static final int new_file_ic = 2131165360;

        public static final int notification_permission_icon = 2131165370;

        public static final int ok_otp_ic = 2131165375;

        public static final int on_time_con_ic = 2131165376;

        public static final int online_shopping = 2131165377;

        public static final int order_detail_ic = 2131165378;

        public static final int otp_delivery = 2131165379;

        public static final int otp_mobile_ic = 2131165380;

        public static final int password_ic = 2131165381;

        public static final int phone_message_ic = 2131165382;

        public static final int power_ic = 2131165383;

        public static final int profile_ic = 2131165384;

        public static final int reports_ic = 2131165385;

        public static final int retry_error_ic = 2131165386;

        public static final int retry_ic = 2131165387;

        public static final int return_con_ic = 2131165388;

        public static final int shila_logo = 2131165389;

        public static final int support_ic = 2131165390;

        public static final int tick_circle_ic = 2131165392;

        public static final int time_update = 2131165393;

        public static final int visibility_off = 2131165397;

        public static final int visibility_on = 2131165398;

        public static final int wallet_ic = 2131165399;
    }

    public static final class font {
        private font() {
        }

        public static final int iransans = 2131230720;
    }

    public static final class raw {
        private raw() {
        }

        public static final int bell_ringtone = 2131623936;

        public static final int loading_balls = 2131623938;

        public static final int loading_black_balls = 2131623939;

        public static final int neshan = 2131623940;

        public static final int route_loading = 2131623941;

        public static final int three_dots_loader = 2131623942;
    }

    public static final class string {
        private string() {
        }

        public static final int ARRStatusBtn = 2131689472;

        public static final int Centimeter = 2131689473;

        public static final int Email = 2131689474;

        public static final int ExitOfAppToastMessage = 2131689475;

        public static final int ExitOfScreenToastMessage = 2131689476;

        public static final int Kilogram = 2131689477;

        public static final int PickupRangeTitle = 2131689478;

        public static final int Rial = 2131689479;

        public static final int RoStatusBtn = 2131689480;

        public static final int RunsheetRangeTitle = 2131689481;

        public static final int RunsheetTimeTitle = 2131689482;

        public static final int account = 2131689510;

        public static final int active = 2131689511;

        public static final int addPhysicalParcelConsTitle = 2131689512;

        public static final int address = 2131689513;

        public static final int addYourOwnDataNeeded = 2131689836;

        public static final int afterDelivery = 2131689514;

        public static final int agent = 2131689515;

        public static final int allCons = 2131689516;

        public static final int allConsignmentListTitle = 2131689517;

        public static final int announcement_pickup = 2131689519;

        public static final int attachments = 2131689521;

        public static final int barcodeNotInExpectedList = 2131689522;

        public static final int barcodeScanPickupSheetOnly = 2131689834;
        public static final int barcodeAccepted = 2131689835;

        public static final int beforeDelivery = 2131689523;

        public static final int calendarScreenHeader = 2131689528;

        public static final int cameraPermissionDeniedWarning = 2131689536;

        public static final int cancel = 2131689537;

        public static final int cancelStatus = 2131689538;

        public static final int changePassword = 2131689539;

        public static final int city = 2131689540;

        public static final int closeNewConsignmentScreenWarning = 2131689541;

        public static final int codMessage = 2131689544;

        public static final int codValue = 2131689545;

        public static final int company = 2131689566;

        public static final int con_not_found = 2131689567;

        public static final int confirmPassword = 2131689568;

        public static final int consListNsdSheetTab = 2131689569;

        public static final int consListPickupSheetTab = 2131689570;

        public static final int consListReturnSheetTab = 2131689571;

        public static final int consListRunsheetTab = 2131689572;

        public static final int consignment = 2131689573;

        public static final int consignmentDetail = 2131689574;

        public static final int consignmentInformation = 2131689575;

        public static final int consignmentInformationTitle = 2131689576;

        public static final int consignmentInvoiceValue = 2131689577;

        public static final int consignmentItemSuffix = 2131689578;

        public static final int consignmentItems = 2131689579;

        public static final int consignmentNo = 2131689580;

        public static final int consignmentNoTitle = 2131689581;

        public static final int consignmentReference = 2131689582;

        public static final int consignmentServiceTitle = 2131689583;

        public static final int consignments = 2131689584;

        public static final int content = 2131689585;

        public static final int createManifest = 2131689586;

        public static final int currentPassword = 2131689587;

        public static final int customer = 2131689588;

        public static final int customerSignature = 2131689589;

        public static final int customer_support = 2131689590;

        public static final int deleteBarcodeMessage = 2131689624;

        public static final int deliveryBtn = 2131689625;

        public static final int deliveryOtpPromptMessage = 2131689626;

        public static final int deliveryTimeTitle = 2131689627;

        public static final int deliveryTypeTitle = 2131689628;

        public static final int deposit = 2131689629;

        public static final int destination = 2131689630;

        public static final int destinationTitle = 2131689631;

        public static final int disableCheck = 2131689633;

        public static final int driver = 2131689634;

        public static final int duplicateBarcode = 2131689636;

        public static final int editBasicManifestDataWarning = 2131689637;

        public static final int editConsignment = 2131689638;

        public static final int editPhoneNumber_btn = 2131689639;

        public static final int emptyConsListMessage = 2131689640;

        public static final int emptyDocumentsMessage = 2131689641;

        public static final int emptyMessages = 2131689642;

        public static final int emptyPicture = 2131689643;

        public static final int emptyQueriedConsListMessage = 2131689644;

        public static final int emptySignature = 2131689645;

        public static final int emptyTransaction = 2131689646;

        public static final int emptyUnsettledConsTitle = 2131689647;

        public static final int enableCheck = 2131689648;

        public static final int enterMessageText = 2131689649;

        public static final int evaluatePrice = 2131689650;

        public static final int failedCons = 2131689652;

        public static final int from = 2131689654;

        public static final int fromDateTitle = 2131689655;

        public static final int getDestination = 2131689658;

        public static final int getOrigin = 2131689659;

        public static final int groupDeliveryError = 2131689664;

        public static final int groupDeliverySuccess = 2131689665;

        public static final int height = 2131689666;

        public static final int inactive = 2131689668;

        public static final int inactiveWarning = 2131689669;

        public static final int insuranceValue = 2131689671;

        public static final int length = 2131689672;

        public static final int locationDisabledWarning = 2131689673;

        public static final int locationPermissionDeniedWarning = 2131689674;

        public static final int logOut = 2131689675;

        public static final int log_out = 2131689676;

        public static final int loginButton = 2131689677;

        public static final int loginWithUserNameButton = 2131689678;

        public static final int manifest = 2131689680;

        public static final int messageChannelDesc = 2131689681;

        public static final int messageSubject = 2131689682;

        public static final int messages = 2131689683;

        public static final int mobile = 2131689684;

        public static final int mockLocationWarningMessage = 2131689685;

        public static final int multiple_con = 2131689686;

        public static final int nationalCode = 2131689687;

        public static final int networkConnectionError = 2131689689;

        public static final int networkError = 2131689690;

        public static final int newAppVersionButton = 2131689691;

        public static final int newAppVersionMessage = 2131689692;

        public static final int newAppVersionTitle = 2131689693;

        public static final int newConSubmit = 2131689694;

        public static final int newConsignment = 2131689695;

        public static final int newPassword = 2131689696;

        public static final int no = 2131689697;

        public static final int notDeliveryBtn = 2131689698;

        public static final int notPickupBtn = 2131689699;

        public static final int notRunSheet = 2131689700;

        public static final int note = 2131689702;

        public static final int notificationPermissionDeniedWarning = 2131689703;

        public static final int origin = 2131689704;

        public static final int originTitle = 2131689705;

        public static final int otp_message_prompt = 2131689706;

        public static final int outOfDestination = 2131689707;

        public static final int outOfOrigin = 2131689708;

        public static final int packing = 2131689709;

        public static final int parcelCons = 2131689710;

        public static final int parcelNumber = 2131689711;

        public static final int parseError = 2131689712;

        public static final int password = 2131689713;

        public static final int payment = 2131689714;

        public static final int paymentMethod = 2131689715;

        public static final int paymentType = 2131689716;

        public static final int phoneNumberEntryMessage = 2131689717;

        public static final int physicalParcelCons = 2131689718;

        public static final int physicalParcelConsCount = 2131689719;

        public static final int pickupBtn = 2131689720;

        public static final int pickupChannelDesc = 2131689721;

        public static final int pickupTimeTitle = 2131689722;

        public static final int postalCode = 2131689723;

        public static final int profile = 2131689724;

        public static final int profileHeaderTitle = 2131689725;

        public static final int profileMobileTitle = 2131689726;

        public static final int profileNameTitle = 2131689727;

        public static final int profileUserCodeTitle = 2131689728;

        public static final int profileUserNameTitle = 2131689729;

        public static final int receiveNationalCard = 2131689733;

        public static final int receiver = 2131689734;

        public static final int receiverInformationTitle = 2131689735;

        public static final int receiverName = 2131689736;

        public static final int receiverNameTitle = 2131689737;

        public static final int receiverNationalCode = 2131689738;

        public static final int referenceNo = 2131689739;

        public static final int referenceNumberCopied = 2131689740;

        public static final int reportCancelledConType = 2131689741;

        public static final int reportDelayedConType = 2131689742;

        public static final int reportOnTimeConType = 2131689743;

        public static final int reportReturnedConType = 2131689744;

        public static final int reports = 2131689745;

        public static final int resendOtp = 2131689746;

        public static final int retry = 2131689747;

        public static final int returnOriginOtpPromptMessage = 2131689748;

        public static final int saveConsignment = 2131689749;

        public static final int searchConsignments = 2131689750;

        public static final int searchItem = 2131689751;

        public static final int searchMobile = 2131689752;

        public static final int selectBox = 2131689755;

        public static final int send = 2131689757;

        public static final int sendMobileOTPButton = 2131689758;

        public static final int sender = 2131689759;

        public static final int senderInformationTitle = 2131689760;

        public static final int senderName = 2131689761;

        public static final int senderNationalCode = 2131689762;

        public static final int serverError = 2131689763;

        public static final int serverTimeoutError = 2131689764;

        public static final int serviceType = 2131689765;

        public static final int services = 2131689766;

        public static final int setting = 2131689767;

        public static final int shopTitle = 2131689768;

        public static final int state = 2131689770;

        public static final int status = 2131689774;

        public static final int submit = 2131689776;

        public static final int submitBtn = 2131689777;

        public static final int submitCustomerOtp = 2131689778;

        public static final int submitNotDeliveryTitle = 2131689779;

        public static final int submitNotPickUpTitle = 2131689780;

        public static final int submitReturnShopOtp = 2131689781;

        public static final int submitStatus = 2131689782;

        public static final int submittedCons = 2131689783;

        public static final int syncDataChannelDesc = 2131689786;

        public static final int technicalError = 2131689788;

        public static final int telephone = 2131689789;

        public static final int time = 2131689791;

        public static final int timeOutError = 2131689792;

        public static final int title_activity_main = 2131689805;

        public static final int to = 2131689806;

        public static final int toDateTitle = 2131689807;

        public static final int today = 2131689808;

        public static final int totalCost = 2131689813;

        public static final int uncompletedSection = 2131689814;

        public static final int unknownError = 2131689815;

        public static final int unsettledConsTitle = 2131689816;

        public static final int userName = 2131689817;

        public static final int virtualParcelCons = 2131689818;

        public static final int volumetricWeight = 2131689819;

        public static final int wallet = 2131689820;

        public static final int walletBalance = 2131689821;

        public static final int weight = 2131689822;

        public static final int width = 2131689823;

        public static final int withdraw = 2131689824;

        public static final int withdrawHistory = 2131689825;

        public static final int wrongAddressStatusConfirmation = 2131689826;

        public static final int wrongBarcodeFormat = 2131689827;

        public static final int wrongLoginOtp = 2131689828;

        public static final int wrongPassword = 2131689829;

        public static final int wrongPhoneNumber = 2131689830;

        public static final int yes = 2131689831;

        public static final int yesterday = 2131689832;

        public static final int yourConsignmentQuantity = 2131689833;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Veldetra = 2131755279;
    }

    public static final class xml {
        private xml() {
        }

        public static final int local_config = 2131886083;
    }
}
