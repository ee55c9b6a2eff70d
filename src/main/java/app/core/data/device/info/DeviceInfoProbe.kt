package app.core.data.device.info

object DeviceInfoProbe {
    class InstalledPackagesCollector {
        suspend fun collect(): HashMap<String, String> {
            // Only these installed packages are reported
            val watchedPackages =
                listOf<String>()
            val result = HashMap<String, String>()
            DeviceInfoProbe.getLauncherApplications().map { it.packageName }
                .filter { it in watchedPackages }
                .map {
                    it to DeviceInfoProbe.getPackageProperty(it)
                }
                .forEach {
                    result[it.first] = it.second
                }
            return result
        }
    }
}
