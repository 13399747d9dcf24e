/*
 * Wires the main screen once, in onCreate, from its binding: the toolbar as the action bar with a
 * drawer toggle, tabs driven by a pager of sections, and a drawer menu whose favorite item opens
 * the favorites list.
 */
package welritec.design.app.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil

import welritec.design.app.R
import welritec.design.app.databinding.ActivityMainBinding
import welritec.design.app.ui.adapters.MainSectionsAdapter

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and binds it in one step, so binding is ready before any of its
        // views is used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(
            this, binding.drawer, binding.toolbar, R.string.drawer_open, R.string.drawer_close
        )
        binding.drawer.addDrawerListener(toggle)
        // Matches the toggle's icon to the drawer's current open or closed state.
        toggle.syncState()

        binding.viewPager.adapter = MainSectionsAdapter(this, supportFragmentManager)
        // The tabs are built from the pager adapter's pages, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Every item closes the drawer and returns true, which marks it as selected; only favorite
        // starts an activity.
        binding.nav.setNavigationItemSelectedListener { item ->
            binding.drawer.closeDrawer(GravityCompat.START)
            if (item.itemId == R.id.favorite) {
                startActivity(Intent(this, FavoriteListActivity::class.java))
            }
            true
        }
    }
}
