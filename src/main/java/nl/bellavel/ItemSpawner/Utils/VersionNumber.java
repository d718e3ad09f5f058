/*
 * Parses and compares dotted version strings by major, minor and patch, treating a two-part
 * version as having major zero.
 */
package nl.bellavel.ItemSpawner.Utils;

public final class VersionNumber {
    final int major, minor, patch;

    public VersionNumber(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public VersionNumber(String version) {
        String[] parts = version.split("\\.");
        // "1.2" becomes 0.1.2; a single part throws, and parts beyond three are ignored.
        if (parts.length == 2) parts = new String[]{"0", parts[0], parts[1]};
        major = Integer.parseInt(parts[0]);
        minor = Integer.parseInt(parts[1]);
        patch = Integer.parseInt(parts[2]);
    }

    public int compareTo(VersionNumber compare) {
        // A null argument compares as version 0.0.0.
        if (compare == null) compare = new VersionNumber(0, 0, 0);
        if (major != compare.major) return Integer.compare(major, compare.major);
        if (minor != compare.minor) return Integer.compare(minor, compare.minor);
        return Integer.compare(patch, compare.patch);
    }

    @Override
    public String toString() {
        // A zero major is omitted, so 0.1.2 prints as "1.2", which parses back to the same value.
        return (major != 0 ? major + "." : "") + minor + "." + patch;
    }
}
