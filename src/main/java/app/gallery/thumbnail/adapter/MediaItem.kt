package app.gallery.thumbnail.adapter

typealias MediaItem = app.media.model.MediaItemHolder
