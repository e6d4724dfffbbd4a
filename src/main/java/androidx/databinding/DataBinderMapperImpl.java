package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name: it hands each layout to the app's mapper
 * (and, through its collectDependencies, to the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evnolio.doctor.DataBinderMapperImpl());
  }
}
