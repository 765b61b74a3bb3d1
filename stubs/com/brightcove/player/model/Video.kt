// Stand-in for Brightcove Player SDK's Video (not on Maven Central): a video held as a property map.
package com.brightcove.player.model

class Video(val properties: MutableMap<String, Any> = HashMap()) {
    val id: String? get() = properties["id"] as String?
    val name: String? get() = properties["name"] as String?
    val stillImageUri: Any? get() = properties["stillImageUri"]
    val projectionFormat: ProjectionFormat
        get() = properties["projectionFormat"] as? ProjectionFormat ?: ProjectionFormat.NORMAL

    enum class ProjectionFormat { NORMAL, EQUIRECTANGULAR }
}
