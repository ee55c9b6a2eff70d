package app.imageloader.okhttp

import com.bumptech.glide.Glide

/** The application-wide image cache and loader. */
typealias ApplicationCache = Glide
