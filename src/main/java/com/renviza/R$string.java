/*
 * Holds a flat table of named int constants, one per entry, with no methods, no mutable state and
 * no call order to follow. Every field is a public static final int set from a hexadecimal
 * literal, so each is a compile-time constant that other classes read directly by name. The values
 * share the high half 0x7f12 and rise by one in declaration order, from 0x7f12005d to 0x7f120114,
 * giving 184 distinct ids. Under the Android resource id layout, the top byte 0x7f marks an
 * application package id, and the shared second byte puts every entry under one resource type.
 */
package com.renviza;

/**
 * Declared final and holding only static fields, so it cannot be subclassed and needs no instance,
 * though Java still supplies an implicit public no-argument constructor because none is written.
 * The '$' is a legal identifier character and part of the simple name as written, so code refers
 * to this class as R$string rather than through an enclosing class.
 */
public final class R$string {
  /**
   * First and lowest id. The field is a constant variable, so javac copies 0x7f12005d into every
   * class that reads it. Changing the literal here does not reach already-compiled readers until
   * they are rebuilt too. For the same reason the field can serve as a case label in a switch over
   * an int.
   */
  public static final int define_AboutLibraries=0x7f12005d;

  /**
   * Ids rise by exactly one per field in the order written, so the field k places below the first
   * holds 0x7f12005d + k; here k = 1 gives 0x7f12005e. Field order follows a
   * character-by-character sort of the names in which uppercase sorts before lowercase, which is
   * why define_AboutLibraries precedes define_fastadapter.
   */
  public static final int define_fastadapter=0x7f12005e;

  /**
   * The five license entries starting here fill the contiguous run 0x7f12005f through 0x7f120063.
   * A range check from the first to the last inclusive matches exactly these five fields and none
   * of their neighbours.
   */
  public static final int define_license_Apache_2_0=0x7f12005f;

  public static final int define_license_BSD_3_Clause=0x7f120060;

  public static final int define_license_asdkl=0x7f120061;

  public static final int define_license_cc0_1_0=0x7f120062;

  public static final int define_license_mit=0x7f120063;

  /**
   * Start of the run of names beginning define_plu_. It begins at 0x7f120064, directly after the
   * last license id 0x7f120063, and continues unbroken to the final field at 0x7f120114. That
   * gives 0x114 - 0x64 + 1 = 177 ids, and 2 + 5 + 177 = 184 fields in all.
   */
  public static final int define_plu_androidx_activity__activity=0x7f120064;

  public static final int define_plu_androidx_activity__activity_ktx=0x7f120065;

  public static final int define_plu_androidx_annotation__annotation=0x7f120066;

  public static final int define_plu_androidx_annotation__annotation_experimental=0x7f120067;

  public static final int define_plu_androidx_appcompat__appcompat=0x7f120068;

  public static final int define_plu_androidx_appcompat__appcompat_resources=0x7f120069;

  public static final int define_plu_androidx_arch_core__core_common=0x7f12006a;

  public static final int define_plu_androidx_arch_core__core_runtime=0x7f12006b;

  public static final int define_plu_androidx_asynclayoutinflater__asynclayoutinflater=0x7f12006c;

  public static final int define_plu_androidx_browser__browser=0x7f12006d;

  public static final int define_plu_androidx_cardview__cardview=0x7f12006e;

  public static final int define_plu_androidx_collection__collection=0x7f12006f;

  public static final int define_plu_androidx_collection__collection_ktx=0x7f120070;

  /**
   * This field sits at position 20, counting the first field as 0, and 0x7f12005d + 20 =
   * 0x7f120071. Any field's value can be checked the same way from its place in the list.
   */
  public static final int define_plu_androidx_constraintlayout__constraintlayout=0x7f120071;

  public static final int define_plu_androidx_constraintlayout__constraintlayout_core=0x7f120072;

  public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout=0x7f120073;

  public static final int define_plu_androidx_core__core=0x7f120074;

  public static final int define_plu_androidx_core__core_ktx=0x7f120075;

  public static final int define_plu_androidx_cursoradapter__cursoradapter=0x7f120076;

  public static final int define_plu_androidx_customview__customview=0x7f120077;

  public static final int define_plu_androidx_databinding__databinding_adapters=0x7f120078;

  public static final int define_plu_androidx_databinding__databinding_common=0x7f120079;

  public static final int define_plu_androidx_databinding__databinding_ktx=0x7f12007a;

  public static final int define_plu_androidx_databinding__databinding_runtime=0x7f12007b;

  public static final int define_plu_androidx_databinding__viewbinding=0x7f12007c;

  public static final int define_plu_androidx_documentfile__documentfile=0x7f12007d;

  public static final int define_plu_androidx_drawerlayout__drawerlayout=0x7f12007e;

  public static final int define_plu_androidx_dynamicanimation__dynamicanimation=0x7f12007f;

  public static final int define_plu_androidx_emoji2__emoji2=0x7f120080;

  public static final int define_plu_androidx_emoji2__emoji2_views_helper=0x7f120081;

  public static final int define_plu_androidx_exifinterface__exifinterface=0x7f120082;

  public static final int define_plu_androidx_fragment__fragment=0x7f120083;

  public static final int define_plu_androidx_fragment__fragment_ktx=0x7f120084;

  public static final int define_plu_androidx_interpolator__interpolator=0x7f120085;

  public static final int define_plu_androidx_legacy__legacy_support_core_ui=0x7f120086;

  public static final int define_plu_androidx_legacy__legacy_support_core_utils=0x7f120087;

  public static final int define_plu_androidx_legacy__legacy_support_v4=0x7f120088;

  public static final int define_plu_androidx_lifecycle__lifecycle_common=0x7f120089;

  public static final int define_plu_androidx_lifecycle__lifecycle_extensions=0x7f12008a;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata=0x7f12008b;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core=0x7f12008c;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx=0x7f12008d;

  public static final int define_plu_androidx_lifecycle__lifecycle_process=0x7f12008e;

  public static final int define_plu_androidx_lifecycle__lifecycle_runtime=0x7f12008f;

  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx=0x7f120090;

  public static final int define_plu_androidx_lifecycle__lifecycle_service=0x7f120091;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel=0x7f120092;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx=0x7f120093;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate=0x7f120094;

  public static final int define_plu_androidx_loader__loader=0x7f120095;

  public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager=0x7f120096;

  public static final int define_plu_androidx_media__media=0x7f120097;

  public static final int define_plu_androidx_navigation__navigation_common=0x7f120098;

  public static final int define_plu_androidx_navigation__navigation_common_ktx=0x7f120099;

  public static final int define_plu_androidx_navigation__navigation_fragment=0x7f12009a;

  public static final int define_plu_androidx_navigation__navigation_fragment_ktx=0x7f12009b;

  public static final int define_plu_androidx_navigation__navigation_runtime=0x7f12009c;

  public static final int define_plu_androidx_navigation__navigation_runtime_ktx=0x7f12009d;

  public static final int define_plu_androidx_preference__preference=0x7f12009e;

  public static final int define_plu_androidx_preference__preference_ktx=0x7f12009f;

  public static final int define_plu_androidx_print__print=0x7f1200a0;

  /**
   * Masking with 0xFFFF gives the entry part: 0x7f1200a1 & 0xFFFF = 0xa1 = 161. Shifting right by
   * 16 gives 0x7f12, the part every field here has in common.
   */
  public static final int define_plu_androidx_recyclerview__recyclerview=0x7f1200a1;

  public static final int define_plu_androidx_resourceinspection__resourceinspection_annotation=0x7f1200a2;

  public static final int define_plu_androidx_savedstate__savedstate=0x7f1200a3;

  public static final int define_plu_androidx_savedstate__savedstate_ktx=0x7f1200a4;

  public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout=0x7f1200a5;

  public static final int define_plu_androidx_startup__startup_runtime=0x7f1200a6;

  public static final int define_plu_androidx_swiperefreshlayout__swiperefreshlayout=0x7f1200a7;

  public static final int define_plu_androidx_tracing__tracing=0x7f1200a8;

  public static final int define_plu_androidx_transition__transition=0x7f1200a9;

  public static final int define_plu_androidx_vectordrawable__vectordrawable=0x7f1200aa;

  public static final int define_plu_androidx_vectordrawable__vectordrawable_animated=0x7f1200ab;

  public static final int define_plu_androidx_versionedparcelable__versionedparcelable=0x7f1200ac;

  /**
   * The name with the digit comes first because '2' (0x32) sorts before '_' (0x5f). So this field
   * takes 0x7f1200ad, and the plain viewpager name below takes 0x7f1200ae.
   */
  public static final int define_plu_androidx_viewpager2__viewpager2=0x7f1200ad;

  public static final int define_plu_androidx_viewpager__viewpager=0x7f1200ae;

  public static final int define_plu_com_airbnb_android__lottie=0x7f1200af;

  public static final int define_plu_com_android_installreferrer__installreferrer=0x7f1200b0;

  public static final int define_plu_com_appsflyer__af_android_sdk=0x7f1200b1;

  public static final int define_plu_com_getkeepsafe_relinker__relinker=0x7f1200b2;

  public static final int define_plu_com_github_bumptech_glide__annotations=0x7f1200b3;

  public static final int define_plu_com_github_bumptech_glide__disklrucache=0x7f1200b4;

  public static final int define_plu_com_github_bumptech_glide__gifdecoder=0x7f1200b5;

  public static final int define_plu_com_github_bumptech_glide__glide=0x7f1200b6;

  public static final int define_plu_com_google_android_datatransport__transport_api=0x7f1200b7;

  public static final int define_plu_com_google_android_datatransport__transport_backend_cct=0x7f1200b8;

  /**
   * Position 92 starts the second half of the 184 fields. The 92 ids above run 0x7f12005d to
   * 0x7f1200b8, and the 92 from here to the end run 0x7f1200b9 to 0x7f120114.
   */
  public static final int define_plu_com_google_android_datatransport__transport_runtime=0x7f1200b9;

  public static final int define_plu_com_google_android_gms__play_services_ads_identifier=0x7f1200ba;

  public static final int define_plu_com_google_android_gms__play_services_base=0x7f1200bb;

  public static final int define_plu_com_google_android_gms__play_services_basement=0x7f1200bc;

  public static final int define_plu_com_google_android_gms__play_services_clearcut=0x7f1200bd;

  public static final int define_plu_com_google_android_gms__play_services_cloud_messaging=0x7f1200be;

  public static final int define_plu_com_google_android_gms__play_services_flags=0x7f1200bf;

  public static final int define_plu_com_google_android_gms__play_services_location=0x7f1200c0;

  public static final int define_plu_com_google_android_gms__play_services_measurement=0x7f1200c1;

  public static final int define_plu_com_google_android_gms__play_services_measurement_api=0x7f1200c2;

  public static final int define_plu_com_google_android_gms__play_services_measurement_base=0x7f1200c3;

  public static final int define_plu_com_google_android_gms__play_services_measurement_impl=0x7f1200c4;

  public static final int define_plu_com_google_android_gms__play_services_measurement_sdk=0x7f1200c5;

  public static final int define_plu_com_google_android_gms__play_services_measurement_sdk_api=0x7f1200c6;

  public static final int define_plu_com_google_android_gms__play_services_phenotype=0x7f1200c7;

  public static final int define_plu_com_google_android_gms__play_services_places_placereport=0x7f1200c8;

  public static final int define_plu_com_google_android_gms__play_services_stats=0x7f1200c9;

  public static final int define_plu_com_google_android_gms__play_services_tasks=0x7f1200ca;

  public static final int define_plu_com_google_android_gms__play_services_vision=0x7f1200cb;

  public static final int define_plu_com_google_android_gms__play_services_vision_common=0x7f1200cc;

  /**
   * Every id is positive because the top byte 0x7f leaves the sign bit clear. Signed comparisons
   * and sorts therefore match the hex order. This one, 0x7f1200cd, is 2131886285 in decimal.
   */
  public static final int define_plu_com_google_android_material__material=0x7f1200cd;

  public static final int define_plu_com_google_auto_value__auto_value_annotations=0x7f1200ce;

  public static final int define_plu_com_google_code_findbugs__jsr305=0x7f1200cf;

  public static final int define_plu_com_google_code_gson__gson=0x7f1200d0;

  public static final int define_plu_com_google_dagger__dagger=0x7f1200d1;

  public static final int define_plu_com_google_errorprone__error_prone_annotations=0x7f1200d2;

  public static final int define_plu_com_google_firebase__firebase_abt=0x7f1200d3;

  public static final int define_plu_com_google_firebase__firebase_analytics=0x7f1200d4;

  public static final int define_plu_com_google_firebase__firebase_analytics_ktx=0x7f1200d5;

  public static final int define_plu_com_google_firebase__firebase_annotations=0x7f1200d6;

  public static final int define_plu_com_google_firebase__firebase_bom=0x7f1200d7;

  /**
   * No two fields share a value, because each is one above the field before it. A map or switch
   * keyed by these ints never sees two of them collide.
   */
  public static final int define_plu_com_google_firebase__firebase_common=0x7f1200d8;

  public static final int define_plu_com_google_firebase__firebase_common_ktx=0x7f1200d9;

  public static final int define_plu_com_google_firebase__firebase_components=0x7f1200da;

  public static final int define_plu_com_google_firebase__firebase_config=0x7f1200db;

  public static final int define_plu_com_google_firebase__firebase_crashlytics=0x7f1200dc;

  public static final int define_plu_com_google_firebase__firebase_datatransport=0x7f1200dd;

  public static final int define_plu_com_google_firebase__firebase_encoders=0x7f1200de;

  public static final int define_plu_com_google_firebase__firebase_encoders_json=0x7f1200df;

  public static final int define_plu_com_google_firebase__firebase_encoders_proto=0x7f1200e0;

  public static final int define_plu_com_google_firebase__firebase_iid_interop=0x7f1200e1;

  public static final int define_plu_com_google_firebase__firebase_inappmessaging=0x7f1200e2;

  public static final int define_plu_com_google_firebase__firebase_inappmessaging_display=0x7f1200e3;

  public static final int define_plu_com_google_firebase__firebase_installations=0x7f1200e4;

  public static final int define_plu_com_google_firebase__firebase_installations_interop=0x7f1200e5;

  public static final int define_plu_com_google_firebase__firebase_measurement_connector=0x7f1200e6;

  public static final int define_plu_com_google_firebase__firebase_messaging=0x7f1200e7;

  public static final int define_plu_com_google_firebase__firebase_perf=0x7f1200e8;

  public static final int define_plu_com_google_firebase__protolite_well_known_types=0x7f1200e9;

  public static final int define_plu_com_google_guava__failureaccess=0x7f1200ea;

  public static final int define_plu_com_google_guava__guava=0x7f1200eb;

  public static final int define_plu_com_google_guava__listenablefuture=0x7f1200ec;

  public static final int define_plu_com_google_j2objc__j2objc_annotations=0x7f1200ed;

  public static final int define_plu_com_google_protobuf__protobuf_javalite=0x7f1200ee;

  public static final int define_plu_com_google_zxing__core=0x7f1200ef;

  /**
   * The entry part equals 0x5d plus the field's zero-based position. This is position 147, and 93
   * + 147 = 240 = 0xf0, which matches the literal.
   */
  public static final int define_plu_com_mikepenz__aboutlibraries_core=0x7f1200f0;

  public static final int define_plu_com_mikepenz__fastadapter=0x7f1200f1;

  public static final int define_plu_com_salesforce_marketingcloud__marketingcloudsdk=0x7f1200f2;

  public static final int define_plu_com_salesforce_marketingcloud__sfmcsdk=0x7f1200f3;

  public static final int define_plu_com_squareup_okhttp3__logging_interceptor=0x7f1200f4;

  /**
   * The okhttp3 name sorts ahead of the okhttp name on the next field because '3' precedes '_'.
   * The two fields therefore take 0x7f1200f5 and 0x7f1200f6 in that order.
   */
  public static final int define_plu_com_squareup_okhttp3__okhttp=0x7f1200f5;

  public static final int define_plu_com_squareup_okhttp__okhttp=0x7f1200f6;

  public static final int define_plu_com_squareup_okio__okio=0x7f1200f7;

  public static final int define_plu_com_squareup_retrofit2__adapter_rxjava2=0x7f1200f8;

  public static final int define_plu_com_squareup_retrofit2__converter_gson=0x7f1200f9;

  public static final int define_plu_com_squareup_retrofit2__retrofit=0x7f1200fa;

  public static final int define_plu_io_github_youth5201314__banner=0x7f1200fb;

  public static final int define_plu_io_grpc__grpc_api=0x7f1200fc;

  public static final int define_plu_io_grpc__grpc_context=0x7f1200fd;

  public static final int define_plu_io_grpc__grpc_core=0x7f1200fe;

  public static final int define_plu_io_grpc__grpc_okhttp=0x7f1200ff;

  /**
   * The low byte rolls over here. The field above holds 0x7f1200ff and this one holds 0x7f120100,
   * so the count carries into the next hex pair. Code that kept only the lowest 8 bits would see
   * 0xff and then 0x00 here.
   */
  public static final int define_plu_io_grpc__grpc_protobuf_lite=0x7f120100;

  public static final int define_plu_io_grpc__grpc_stub=0x7f120101;

  public static final int define_plu_io_reactivex_rxjava2__rxandroid=0x7f120102;

  public static final int define_plu_io_reactivex_rxjava2__rxjava=0x7f120103;

  /**
   * These three names match up to 'realm_an' and split on the next letter: 'd' sorts before 'n',
   * and within the 'and' pair 'k' sorts before 'l'. In that order they take 0x7f120104, 0x7f120105
   * and 0x7f120106.
   */
  public static final int define_plu_io_realm__realm_android_kotlin_extensions=0x7f120104;

  public static final int define_plu_io_realm__realm_android_library=0x7f120105;

  public static final int define_plu_io_realm__realm_annotations=0x7f120106;

  public static final int define_plu_javax_inject__javax_inject=0x7f120107;

  public static final int define_plu_org_checkerframework__checker_compat_qual=0x7f120108;

  public static final int define_plu_org_jetbrains__annotations=0x7f120109;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_android_extensions_runtime=0x7f12010a;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_parcelize_runtime=0x7f12010b;

  /**
   * Position 175 gives 93 + 175 = 268 = 0x10c. The entry part now needs more than one byte but
   * still fits in the low 16 bits, so masking with 0xFFFF recovers it whole.
   */
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib=0x7f12010c;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common=0x7f12010d;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7=0x7f12010e;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8=0x7f12010f;

  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android=0x7f120110;

  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core=0x7f120111;

  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm=0x7f120112;

  public static final int define_plu_org_mongodb__bson=0x7f120113;

  /**
   * Last and highest id, 0x7f120114, which is 2131886080 + 276 = 2131886356 in decimal. A range
   * check over every field here can run from 0x7f12005d to this value inclusive, which spans 184
   * ids.
   */
  public static final int define_plu_org_reactivestreams__reactive_streams=0x7f120114;
}
