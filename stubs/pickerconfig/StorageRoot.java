// Stand-in for the nguyenhoanglam image picker's RootDirectory; the name is the public folder it lists.
package pickerconfig;

public enum StorageRoot {
    DCIM
}
