/*
 * Shows one comment with its vote count and the replies beneath it, and lets a logged-in user vote
 * on that comment or post a reply. The launching Intent supplies the page URL, the comment id, the
 * comment text, its vote count and a token. onCreate reads these and starts loading replies.
 * Voting posts the vote, then re-reads the first page of comments to refresh the count. Posting a
 * reply shows a short progress dialog and, when the server answers, restarts the activity with the
 * same Intent so that the reply list loads again. All network calls go through RestClientComment
 * with Retrofit callbacks, which run on the main thread, so they can update views and show toasts
 * directly.
 */
package com.garvinix.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvinix.R
import com.garvinix.adapters.RecyclerAdapter_Reply
import com.garvinix.models.Comment
import com.garvinix.models.CommentVoteResponse
import com.garvinix.network.RestClientComment
import com.garvinix.utils.Utility
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view field is filled in onCreate before any listener or callback can use it, which is why
 * the later code unwraps them with !!.
 */
class reply : AppCompatActivity() {
    var adapter: RecyclerAdapter_Reply? = null
    /**
     * Holds the full reply list from the last replies() response, before allComments drops any
     * entries.
     */
    var jsonData: List<Comment>? = null
    var replyComment: TextView? = null
    var replyHeader: TextView? = null
    var replyText: EditText? = null
    var replyButton: Button? = null
    var writeReply: FloatingActionButton? = null
    /**
     * Id of the comment on screen, from the "comID" extra (0 if it is missing). It is the parent
     * id for new replies, the target of votes and the key used to find the updated vote count.
     */
    var commentID: Int = 0
    var urlReply: String? = null
    var position: Int = 0
    var voteCountTextView: TextView? = null
    var voteUpButton: ImageView? = null
    var voteDownButton: ImageView? = null
    /**
     * Null whenever no progress dialog is showing; removeWorkingDialog dismisses it and resets it
     * to null, so it can be called more than once.
     */
    var working_dialog: ProgressDialog? = null

    /**
     * Only assigned in getCommentbyApp; reading it before that call would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var callForComments: Call<List<Comment>>
    lateinit var apiForCommentVote: Call<CommentVoteResponse>
    lateinit var sp: SharedPreferences
    /**
     * Set when the activity is constructed and used as the Context for the toasts in the
     * callbacks.
     */
    var context: Context = this@reply
    var mLinearLayoutManager: LinearLayoutManager? = null
    var recyclerView: RecyclerView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply)

        Utility.toolbar(this, "Reply")
        val backButton = findViewById<View>(R.id.back) as ImageView
        val home = findViewById<View>(R.id.home) as ImageView

        // The home button below uses NEW_TASK and CLEAR_TASK, so it replaces the whole back stack
        // with a new HomeActivity. The back button only pops this screen.
        backButton.setOnClickListener { onBackPressed() }


        home.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        replyComment = findViewById<View>(R.id.reply_comment) as TextView
        replyHeader = findViewById<View>(R.id.replyHeader) as TextView
        recyclerView = findViewById<View>(R.id.reply_Recyclerview) as RecyclerView
        replyText = findViewById<View>(R.id.writeReply) as EditText
        replyButton = findViewById<View>(R.id.replyButton) as Button

        voteCountTextView = findViewById<View>(R.id.voting_number_textview) as TextView
        voteUpButton = findViewById<View>(R.id.vote_up_button) as ImageView
        voteDownButton = findViewById<View>(R.id.vote_down_button) as ImageView

        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll parent.
        recyclerView!!.setNestedScrollingEnabled(false)
        mLinearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView!!.setLayoutManager(mLinearLayoutManager)
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip some layout passes.
        recyclerView!!.setHasFixedSize(true)

        urlReply = getIntent().getStringExtra("urlReply")
        // The vote count arrives as a string extra and is shown as given until a vote refreshes
        // it.
        voteCountTextView!!.setText(getIntent().getStringExtra("vote"))
        commentID = getIntent().getIntExtra("comID", 0)
        position = getIntent().getIntExtra("position", 0)
        val comment = getIntent().getStringExtra("comment")
        // This token is the one passed to sendPost as the reply's bearer credential. Voting
        // instead reads the "tkn" preference.
        val token = getIntent().getStringExtra("token")

        replyComment!!.setText(comment)

        // Replies load at once, whether or not the user is logged in. Only posting and voting
        // require a login.
        replies(urlReply, commentID)


        sp = getSharedPreferences("login", MODE_PRIVATE)
        // The user id is read once here and captured by the reply listener below.
        val userId = sp.getInt("uNumber", 0)
        val logged = sp.getBoolean("logged", false)
        // Logged-out users do not see the reply input at all. The click handler still checks the
        // login flag again each time it runs.
        if (!logged) {
            replyText!!.setVisibility(View.GONE)
            replyButton!!.setVisibility(View.GONE)
        }

        replyButton!!.setOnClickListener(View.OnClickListener {
            val isLoggedIn = sp.getBoolean("logged", false)
            if (isLoggedIn) {
                // Only zero-length text is rejected, so text made of spaces alone is still sent.
                if (replyText!!.getText().toString().length != 0) {
                    sendPost(
                        replyText!!.getText().toString(),
                        userId, 0f,
                        urlReply,
                        commentID,
                        token,
                        applicationContext
                    )
                    // The field is cleared as soon as the request is queued, before any response
                    // arrives.
                    replyText!!.getText().clear()

                    // The dialog stays up for at most one second (see showWorkingDialog). The
                    // restart in sendPost can end it sooner through onDestroy.
                    showWorkingDialog()
                } else {
                    Toast.makeText(
                        getApplicationContext(),
                        "Empty Field! Enter some Text.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    getApplicationContext(),
                    "Please Log In to Comment.",
                    Toast.LENGTH_SHORT
                ).show()
                startActivity(Intent(getApplicationContext(), LoginActivity::class.java))
            }
        })

        clickListeners()
    }

    fun clickListeners() {
        // The up and down buttons switch their enabled states on each tap, so the user cannot send
        // the same direction twice in a row. For example, after an up vote only down is enabled.
        // The switch happens before the login check.
        voteUpButton!!.setOnClickListener {
            voteUpButton!!.isEnabled = false
            voteDownButton!!.isEnabled = true
            if (!sp.getBoolean("logged", false)) {
                Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show()
            } else
                requestForCommentVote(commentID, 1)
        }
        voteDownButton!!.setOnClickListener {
            voteUpButton!!.isEnabled = true
            voteDownButton!!.isEnabled = false
            if (!sp.getBoolean("logged", false)) {
                Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show()
            } else
                requestForCommentVote(commentID, -1)
        }
    }

    /**
     * vote is 1 for an up vote and -1 for a down vote, as passed by clickListeners. The user id
     * and the bearer token come from the "login" preferences.
     */
    private fun requestForCommentVote(commentID: Int, vote: Int) {
        val apiInterface = RestClientComment.getRetrofitClient().apiInterface
        val call: Call<CommentVoteResponse>
        val userID = sp.getInt("uNumber", 0)
        call = apiInterface.voteComment(
            userID,
            commentID,
            vote,
            "Bearer " + sp.getString("tkn", "")
        )
        apiForCommentVote = call
        apiForCommentVote.enqueue(object : Callback<CommentVoteResponse> {
            override fun onResponse(
                call: Call<CommentVoteResponse>,
                response: Response<CommentVoteResponse>
            ) {
                if (response.isSuccessful) {
                    Toast.makeText(context, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                    // After a successful vote, the first page (offset 0) is fetched again so the
                    // vote count on screen reflects the server's total.
                    getCommentbyApp(urlReply, 0)
                } else {
                    Toast.makeText(context, "Error in Voting : ", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<CommentVoteResponse>, t: Throwable) {
                Toast.makeText(context, "Error in Voting Response : ", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Fetches one page of comments for urlOfPost and only updates voteCountTextView. The offset is
     * added to the query as is, and the shown code only passes 0.
     */
    fun getCommentbyApp(
        urlOfPost: String?,
        offset: Int
    ) {
        val apiInterface = RestClientComment.getRetrofitClient().apiInterface
        val url =
            "https://api-c.comments.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + urlOfPost + "&offset=" + offset
        callForComments = apiInterface.getComments(url)
        // This try only covers exceptions thrown while enqueuing. The callbacks run later, outside
        // it.
        try {
            callForComments.enqueue(object : Callback<List<Comment>> {
                override
                fun onResponse(
                    call: Call<List<Comment>>,
                    response: Response<List<Comment>>
                ) {
                    if (response.isSuccessful) {
                        try {
                            // The comment is looked up by its id in the fetched page. If it is not
                            // there or the body is null, this throws; the catch shows it as a toast
                            // and leaves the count unchanged.
                            voteCountTextView!!.setText(response.body()!!.first { it.commentID == commentID }.commentVoteValue)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: $e", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override
                fun onFailure(call: Call<List<Comment>>, t: Throwable) {
                    Toast.makeText(context, "Connection Failed", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP brings back an existing HomeActivity lower in the stack and closes
     * the screens above it, instead of stacking a new one.
     */
    override fun onSupportNavigateUp(): Boolean {
        val i = Intent(this, HomeActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        startActivity(i)
        return true
    }


    override fun onDestroy() {
        // Dismisses any dialog still showing, so the window is not left attached to a destroyed
        // activity when sendPost restarts the screen.
        removeWorkingDialog()
        super.onDestroy()
    }


    /**
     * Loads the child comments of commID for the page url, fills the header with a count and sets
     * a new adapter on the list.
     */
    fun replies(
        url: String?,
        commID: Int
    ) {
        val mApiInterface = RestClientComment.getRetrofitClient().apiInterface
        val commentsUrl =
            "https://api-c.comments.example/wp-json/v2/androidapp/get_child_comments/?apk_url=" + url + "&parent_comment_id=" + commID

        val call = mApiInterface.getComments(commentsUrl)
        try {
            call.enqueue(object : Callback<List<Comment>> {
                override fun onResponse(
                    call: Call<List<Comment>>,
                    response: Response<List<Comment>>
                ) {
                    if (response.isSuccessful()) {
                        try {
                            jsonData = response.body()

                            // An empty list makes this index throw. The empty catch below swallows
                            // it, and the header keeps its layout text.
                            val flag = jsonData!![0].flag


                            // Replies are shown only when the first item's flag is exactly 1. A
                            // null or any other value leads to "No Replies."
                            if (flag != null && flag == 1) {
                                // The count uses every item returned, before allComments filters
                                // any out, so it can be larger than the number of rows shown.
                                replyHeader!!.setText("Replies (" + jsonData!!.size + ")")
                                val allComments: MutableList<Comment> = allComments(jsonData)
                                adapter = RecyclerAdapter_Reply(
                                    allComments, applicationContext, commID
                                )
                                recyclerView!!.setAdapter(adapter)
                            } else {
                                replyHeader!!.setText("No Replies.")
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<List<Comment>>, t: Throwable) {
                    Toast.makeText(
                        getApplicationContext(),
                        "Connection Failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Keeps only the comments that have a non-zero parent
    private fun allComments(mydata: List<Comment>?): MutableList<Comment> {
        // A null parent is kept as well as any non-zero one. For example, parents [5, 0, null]
        // keep the first and third items. Throws if mydata is null.
        val list: MutableList<Comment> = ArrayList()
        var i: Int = 0
        val length = mydata!!.size
        while (i < length) {
            val parentID = mydata.get(i).parent

            if ((parentID == null || parentID != 0)) {
                list.add(mydata.get(i))
            }

            i++
        }
        return list
    }

    private fun showWorkingDialog() {
        // Shows an indeterminate dialog with no title.
        working_dialog = ProgressDialog.show(this, "", "Please Wait...", true)
        // Handler() is bound to the main looper here, so the dismissal runs on the UI thread about
        // 1000 ms later. It does nothing if the dialog is already gone.
        Handler().postDelayed(Runnable { removeWorkingDialog() }, 1000)
    }

    private fun removeWorkingDialog() {
        if (working_dialog != null) {
            working_dialog!!.dismiss()
            working_dialog = null
        }
    }


    fun sendPost(
        comment: String?,
        userIdent: Int?,
        rating: Float,
        url: String?,
        parent: Int?,
        jwtString: String?,
        context: Context?
    ) {
        val mApiInterface = RestClientComment.getRetrofitClient().apiInterface
        // parent is the id of the comment on screen, which makes the new comment a reply to it.
        // rating is 0f from the only caller shown.
        val call = mApiInterface.postComment(
            comment, userIdent, rating, url, parent,
            "Bearer " + jwtString
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val jsonData = response.body()
                    // The "msg" field is read before the success check, so both branches show the
                    // server's own message.
                    val msg = jsonData!!["msg"].asString
                    if (response.isSuccessful()) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "Some Error Occured.", Toast.LENGTH_SHORT).show()
                }
                // Restart the activity without animation so the list is reloaded with the answered
                // post, unless the user has left the screen meanwhile
                if (!isFinishing) {
                    finish()
                    overridePendingTransition(0, 0)
                    // getIntent() carries the same extras, so the new instance fetches replies for
                    // the same URL and comment id.
                    startActivity(getIntent())
                    overridePendingTransition(0, 0)
                }
            }

            // A failed connection does not restart the screen. The progress dialog still closes on
            // its one-second timer.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(context, "Sorry! Connection Failed.", Toast.LENGTH_SHORT).show()
            }
        })
    }

}
