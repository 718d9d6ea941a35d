// Stand-in for the class that the data binding compiler generates in androidx.databinding for an
// app (androidx.databinding.DataBinderMapperImpl); no data binding compiler runs in this build.
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from. It merges the app's own generated mapper,
 * com.elmerio.DataBinderMapperImpl (the switch from layout id to binding class), which is looked
 * up by name because the app's layouts and mapper are not part of this build yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The generated class instead adds an app mapper instance.
        addMapper("com.elmerio");
    }
}
