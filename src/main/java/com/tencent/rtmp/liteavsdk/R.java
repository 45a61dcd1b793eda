package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int fill = 2131297143;
        public static final int surface_view = 2131299271;
        public static final int texture_view = 2131299357;
        public static final int none = 2131298534;
    }

    public static final class string {
        private string() {}
        public static final int VideoView_error_text_unknown = 2131820560;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131820559;
        public static final int a_cache = 2131820568;
        public static final int load_cost = 2131820966;
        public static final int bit_rate = 2131820660;
        public static final int VideoView_ar_aspect_fill_parent = 2131820554;
        public static final int ijkplayer_dummy = 2131820826;
        public static final int media_information = 2131820978;
        public static final int close = 2131820698;
        public static final int VideoView_ar_aspect_fit_parent = 2131820555;
        public static final int tracks = 2131821394;
        public static final int toggle_render = 2131821377;
        public static final int toggle_ratio = 2131821376;
        public static final int exit = 2131820768;
        public static final int v_cache = 2131821430;
        public static final int VideoView_error_button = 2131820558;
        public static final int mi_player = 2131820992;
        public static final int vdec = 2131821431;
        public static final int TrackType_unknown = 2131820550;
        public static final int sample = 2131821224;
        public static final int VideoView_player_IjkMediaPlayer = 2131820563;
        public static final int mi_channels = 2131820985;
        public static final int app_name = 2131820651;
        public static final int VideoView_ar_16_9_fit_parent = 2131820552;
        public static final int TrackType_timedtext = 2131820549;
        public static final int tcp_speed = 2131821369;
        public static final int TrackType_subtitle = 2131820548;
        public static final int VideoView_render_none = 2131820565;
        public static final int fps = 2131820783;
        public static final int show_info = 2131821285;
        public static final int settings = 2131821280;
        public static final int toggle_player = 2131821375;
        public static final int TrackType_metadata = 2131820547;
        public static final int mi_length = 2131820989;
        public static final int VideoView_ar_4_3_fit_parent = 2131820553;
        public static final int seek_cost = 2131821251;
        public static final int seek_load_cost = 2131821252;
        public static final int recent = 2131821211;
        public static final int mi_codec = 2131820986;
        public static final int mi_resolution = 2131820994;
        public static final int VideoView_player_AndroidMediaPlayer = 2131820561;
        public static final int VideoView_player_none = 2131820564;
        public static final int mi_frame_rate = 2131820987;
        public static final int mi__selected_video_track = 2131820983;
        public static final int mi__selected_audio_track = 2131820981;
        public static final int mi_bit_rate = 2131820984;
        public static final int mi_type = 2131820997;
        public static final int VideoView_ar_aspect_wrap_content = 2131820556;
        public static final int TrackType_audio = 2131820546;
        public static final int TrackType_video = 2131820551;
        public static final int mi_media = 2131820990;
        public static final int mi_profile_level = 2131820993;
        public static final int mi__selected_subtitle_track = 2131820982;
        public static final int VideoView_ar_match_parent = 2131820557;
        public static final int mi_pixel_format = 2131820991;
        public static final int mi_language = 2131820988;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131820562;
        public static final int mi_stream_fmt1 = 2131820996;
        public static final int mi_sample_rate = 2131820995;
        public static final int N_A = 2131820545;
        public static final int VideoView_render_surface_view = 2131820566;
        public static final int VideoView_render_texture_view = 2131820567;
    }
}
