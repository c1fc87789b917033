/*
 * Static helpers that open this module's screens through ARouter, using the route path constants
 * declared in the same companion object. Activity helpers follow one of three patterns. Some start
 * a screen with no extras. Some add FLAG_ACTIVITY_NEW_TASK and start without an Activity. The
 * "ForResult" helpers put "filePath"/"title" extras and start with a request code, so the outcome
 * comes back to the given Activity's onActivityResult. Fragment helpers use the object that
 * navigation() returns, cast to Fragment. Every path must match a route registered with ARouter,
 * or navigation finds no target.
 */
package com.solneto.screencapture

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

class ScNavigations {

    /**
     * A companion object, so callers invoke ScNavigations.goActMain() and the rest without
     * creating an instance.
     */
    companion object {
        /**
         * Starts the main screen with no extras and no flags.
         */
        fun goActMain() {
            ARouter.getInstance()
                .build(ACT_MAIN)
                .navigation()
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is added because navigation() gets no Activity here, and Android
         * requires that flag for activity starts from a non-Activity context.
         */
        fun goActScreenshot() {
            ARouter.getInstance()
                .build(ACT_SCREENSHOT)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }

        /**
         * Same no-Activity start as the screenshot helper, for the image editing route.
         */
        fun goActImageEdit() {
            ARouter.getInstance()
                .build(ACT_IMAGE_EDIT)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }

        /**
         * Puts the source file under key "filePath" and a display string under "title".
         * navigation(activity, requestCode) starts for result, so the outcome reaches
         * activity.onActivityResult with the same requestCode. A fragment caller therefore has to
         * pass its host Activity and look for the result there.
         */
        fun goActVideoCutForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_CUT)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * Same extras and for-result contract as goActVideoCutForResult, on the add-voice route.
         */
        fun goActVideoAddVoiceForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_ADD_VOICE)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * Same extras and for-result contract, on the add-music route.
         */
        fun goActVideoAddMusicForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_ADD_MUSIC)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * Passes no extras; only the requestCode identifies the reply in the caller's
         * onActivityResult.
         */
        fun goActMediaStoreMusicsForResult(activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_MEDIA_STORE_MUSICS)
                .navigation(activity, requestCode)
        }

        /**
         * Like the media store helper: no input extras, and the result is matched by requestCode.
         */
        fun goActAudioFileChooserForResult(activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_AUDIO_FILE_CHOOSER)
                .navigation(activity, requestCode)
        }

        /**
         * Same "filePath"/"title" extras and for-result start, on the caption route.
         */
        fun goActVideoAddCaptionForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_ADD_CAPTION)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * Same extras and for-result contract, on the speed change route.
         */
        fun goActVideoChangeSpeedForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_CHANGE_SPEED)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * Same extras and for-result contract, on the splice route.
         */
        fun goActVideoSpliceForResult(filePath: String, title: String, activity: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build(ACT_VIDEO_SPLICE)
                .withString("filePath", filePath)
                .withString("title", title)
                .navigation(activity, requestCode)
        }

        /**
         * No result comes back and no Activity is needed, hence FLAG_ACTIVITY_NEW_TASK. The
         * videoPath parameter is still sent under the key "filePath", which is the key the other
         * editing screens use.
         */
        fun goActVideoToGif(videoPath: String, title: String) {
            ARouter.getInstance()
                .build(ACT_VIDEO_TO_GIF)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("filePath", videoPath)
                .withString("title", title)
                .navigation()
        }

        /**
         * Unlike the editing helpers, the path goes under the key "videoPath". Width and height go
         * as Int extras under "width" and "height", and FLAG_ACTIVITY_NEW_TASK allows a start
         * without an Activity.
         */
        fun goActPlayVideo(
            videoPath: String,
            title: String,
            width: Int,
            height: Int
        ) {
            ARouter.getInstance()
                .build(ACT_PLAY_VIDEO)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("videoPath", videoPath)
                .withString("title", title)
                .withInt("width", width)
                .withInt("height", height)
                .navigation()
        }

        fun goActAbout() {
            ARouter.getInstance()
                .build(ACT_ABOUT)
                .navigation()
        }


        /**
         * For a fragment route, navigation() returns an object instead of starting a screen. The
         * cast throws if the route is unknown (null) or if its class is not an androidx Fragment.
         * The same holds for every goFrag helper below.
         */
        fun goFragRecord(): Fragment {
            return ARouter.getInstance().build(FRAG_RECORD)
                .navigation() as Fragment
        }

        fun goFragVideoWorks(): Fragment {
            return ARouter.getInstance().build(FRAG_VIDEO_WORKS)
                .navigation() as Fragment
        }

        fun goFragLocalVideo(): Fragment {
            return ARouter.getInstance().build(FRAG_LOCAL_VIDEO)
                .navigation() as Fragment
        }

        fun goFragMe(): Fragment {
            return ARouter.getInstance().build(FRAG_ME)
                .navigation() as Fragment
        }

        fun goFragMyRecordVideos(): Fragment {
            return ARouter.getInstance().build(FRAG_MY_RECORD_VIDEOS)
                .navigation() as Fragment
        }

        fun goFragEditedVideos(): Fragment {
            return ARouter.getInstance().build(FRAG_EDITED_VIDEOS)
                .navigation() as Fragment
        }

        fun goFragGifList(): Fragment {
            return ARouter.getInstance().build(FRAG_GIF_LIST)
                .navigation() as Fragment
        }

        fun goFragScreenshot(): Fragment {
            return ARouter.getInstance().build(FRAG_SCREENSHOT)
                .navigation() as Fragment
        }


        /**
         * Activity route paths. ARouter uses the first path segment as the group, so all of these
         * load together under "screencapturecore".
         */
        const val ACT_MAIN = "/screencapturecore/act/main"

        const val ACT_SCREENSHOT = "/screencapturecore/act/screenshot"

        const val ACT_IMAGE_EDIT = "/screencapturecore/act/image_edit"

        const val ACT_VIDEO_CUT = "/screencapturecore/act/video_cut"

        const val ACT_VIDEO_ADD_VOICE = "/screencapturecore/act/video_add_voice"

        const val ACT_VIDEO_ADD_MUSIC = "/screencapturecore/act/video_add_music"

        const val ACT_VIDEO_ADD_CAPTION = "/screencapturecore/act/video_add_catpion"

        const val ACT_VIDEO_CHANGE_SPEED = "/screencapturecore/act/video_change_speed"

        const val ACT_VIDEO_SPLICE = "/screencapturecore/act/video_splice"

        const val ACT_PLAY_VIDEO = "/screencapturecore/act/play_video"

        const val ACT_VIDEO_TO_GIF = "/screencapturecore/act/video_to_gif"

        const val ACT_ABOUT = "/screencapturecore/act/about"

        const val ACT_MEDIA_STORE_MUSICS = "/screencapturecore/act/media_store_music_list"

        const val ACT_AUDIO_FILE_CHOOSER = "/screencapturecore/act/audio_file_chooser"

        const val ACT_VIDEO_EDIT = "/screencapturecore/act/video_edit"



        /**
         * Fragment route paths, in the same group; only the goFrag helpers above resolve them.
         */
        const val FRAG_RECORD = "/screencapturecore/frag/record"

        const val FRAG_VIDEO_WORKS = "/screencapturecore/frag/video_works"

        const val FRAG_LOCAL_VIDEO = "/screencapturecore/frag/local_videos"

        const val FRAG_ME = "/screencapturecore/frag/me"

        const val FRAG_MY_RECORD_VIDEOS = "/screencapturecore/frag/my_record_videos"

        const val FRAG_GIF_LIST = "/screencapturecore/frag/gif_list"

        const val FRAG_SCREENSHOT = "/screencapturecore/frag/screenshot"

        const val FRAG_EDITED_VIDEOS = "/screencapturecore/frag/edited_videos"

    }

}
