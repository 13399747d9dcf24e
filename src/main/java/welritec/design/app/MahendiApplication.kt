/*
 * Builds the app's dependency graph. Each binding gets its constructor argument from instance(),
 * which looks the argument up by type in this same graph. Android types such as the Context come
 * from androidXModule.
 */
package welritec.design.app

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

import welritec.design.app.data.network.MyApi
import welritec.design.app.data.network.NetworkConnectionInterceptor
import welritec.design.app.data.repositories.MainRepository
import welritec.design.app.ui.factory.ViewModelFactory

/**
 * The container that the activities and fragments reach with kodein() and closestKodein().
 */
class MahendiApplication : Application(), KodeinAware {

    /**
     * Kodein.lazy builds the graph on the first lookup, not when the Application object is
     * created.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@MahendiApplication))

        // A singleton means one interceptor, one API client and one repository are shared for the
        // life of the process.
        bind() from singleton { NetworkConnectionInterceptor(instance()) }
        bind() from singleton { MyApi(instance()) }
        bind() from singleton { MainRepository(instance()) }
        // A provider builds a new factory on each lookup, and every factory wraps the single
        // repository.
        bind() from provider { ViewModelFactory(instance()) }
    }
}
